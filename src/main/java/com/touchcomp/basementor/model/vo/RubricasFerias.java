/*
 * Maps a line with an event type, a reference figure and a value to a row tied to one
 * FeriasColaborador. It has the same shape as Rubricas1210's MovimentoFolha variant, but with a
 * single parent and no alternative constructors.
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
@Table(name = "RUBRICAS_FERIAS")
public class RubricasFerias {

    private Long identificador;
    private FeriasColaborador ferias;
    private TipoCalculoEvento tipoCalculoEvento;
    private Double referencia;
    private Double valor;

    public RubricasFerias() {
    }

    /**
     * referencia comes before valor; both are Double, so a swapped call compiles and stores each
     * figure in the other's column.
     */
    public RubricasFerias(TipoCalculoEvento tipoCalculoEvento, Double referencia, Double valor, FeriasColaborador ferias) {
        this.tipoCalculoEvento = tipoCalculoEvento;
        this.referencia = referencia;
        this.valor = valor;
        this.ferias = ferias;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_RUBRICAS_FERIAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The parent is joined via ID_FERIAS. Under a provider that honours LAZY, it is fetched on
     * first access and needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FERIAS")
    public FeriasColaborador getFerias() {
        return ferias;
    }

    public void setFerias(FeriasColaborador ferias) {
        this.ferias = ferias;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }

    @Column(name = "REFERENCIA")
    public Double getReferencia() {
        return referencia;
    }

    public void setReferencia(Double referencia) {
        this.referencia = referencia;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
