/*
 * Maps a line with an event type, a factor and a value to a row linked to one Recisao. The single
 * full constructor sets all four data fields, and the no-argument one serves the JPA provider.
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
@Table(name = "RUBRICAS2299")
public class Rubricas2299 {

    private Long identificador;
    private Recisao recisao;
    private TipoCalculoEvento tipoCalculo;
    private Double fatorRubrica;
    private Double valorRubrica;

    public Rubricas2299() {
    }

    /**
     * fatorRubrica precedes valorRubrica and both are Double, so swapped arguments compile
     * silently and land in the wrong columns.
     */
    public Rubricas2299(TipoCalculoEvento tipoCalculo, Double fatorRubrica, Double valorRubrica, Recisao recisao) {
        this.tipoCalculo = tipoCalculo;
        this.fatorRubrica = fatorRubrica;
        this.valorRubrica = valorRubrica;
        this.recisao = recisao;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_RUBRICAS2299")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO")
    public Recisao getRecisao() {
        return recisao;
    }

    public void setRecisao(Recisao recisao) {
        this.recisao = recisao;
    }

    /**
     * The join column here is ID_TIPO_CALCULO, not ID_TIPO_CALCULO_EVENTO as in Rubricas1210 and
     * RubricasFerias, so native queries must use this name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculoEvento getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculoEvento tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    @Column(name = "FATOR_RUBRICA")
    public Double getFatorRubrica() {
        return fatorRubrica;
    }

    public void setFatorRubrica(Double fatorRubrica) {
        this.fatorRubrica = fatorRubrica;
    }

    @Column(name = "VALOR_RUBRICA")
    public Double getValorRubrica() {
        return valorRubrica;
    }

    public void setValorRubrica(Double valorRubrica) {
        this.valorRubrica = valorRubrica;
    }
}
