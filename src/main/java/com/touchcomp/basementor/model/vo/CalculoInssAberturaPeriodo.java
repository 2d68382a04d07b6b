/*
 * Maps a CALCULO_INSS_ABERTURA_PERIODO row that links one CalculoInssEmpresa to one
 * AberturaPeriodo. These rows make up the list in CalculoInssEmpresa.getAberturasPeriodo.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CALCULO_INSS_ABERTURA_PERIODO")
public class CalculoInssAberturaPeriodo {

    private Long identificador;
    private CalculoInssEmpresa calculoInss;
    private AberturaPeriodo aberturaPeriodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_CALCULO_INSS_ABERTURA_PERIOD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side writes ID_CALCULO_INSS, so a row added to the parent list is linked only once this
     * property is set. Deleting the parent also deletes this row through the parent's cascade.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CALCULO_INSS")
    public CalculoInssEmpresa getCalculoInss() {
        return calculoInss;
    }

    public void setCalculoInss(CalculoInssEmpresa calculoInss) {
        this.calculoInss = calculoInss;
    }

    /**
     * The AberturaPeriodo is loaded lazily and is not cascaded, so it must already exist.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ABERTURA_PERIODO")
    public AberturaPeriodo getAberturaPeriodo() {
        return aberturaPeriodo;
    }

    public void setAberturaPeriodo(AberturaPeriodo aberturaPeriodo) {
        this.aberturaPeriodo = aberturaPeriodo;
    }
}
