/*
 * Maps a FECHAMENTO_PERIODO row whose only link is a lazy reference to a CalculoInssEmpresa,
 * stored in column ID_CALCULO_INSS. FechamentoPontoFolha rows point at this record.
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
@Table(name = "FECHAMENTO_PERIODO")
public class FechamentoPeriodo {

    private Long identificador;
    private CalculoInssEmpresa calculoInss;

    @Id
    @GeneratedValue
    @Column(name = "ID_FECHAMENTO_PERIODO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property name differs from the type name, so queries must refer to it as calculoInss.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CALCULO_INSS")
    public CalculoInssEmpresa getCalculoInss() {
        return calculoInss;
    }

    public void setCalculoInss(CalculoInssEmpresa calculoInss) {
        this.calculoInss = calculoInss;
    }
}
