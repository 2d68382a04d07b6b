/*
 * Maps one line of a FechamentoPontoFolha in ITEM_FECHAMENTO_PONTO_FOLHA: a Colaborador, the
 * CentroCusto charged and a TipoCalculoEvento, each a lazy foreign key, with a referencia figure
 * and a valor amount. The class only stores values; nothing here computes valor from referencia.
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
@Table(name = "ITEM_FECHAMENTO_PONTO_FOLHA")
public class ItemFechamentoPontoFolha {

    private Long identificador;
    private FechamentoPontoFolha fechamentoPontoFolha;
    private Colaborador colaborador;
    private CentroCusto centroCusto;
    private TipoCalculoEvento tpCalculoEvento;
    /**
     * Both figures are nullable Doubles. Reading them as primitives without a null check throws
     * NullPointerException, and sums of them carry binary rounding.
     */
    private Double referencia;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_FECHAMENTO_PONTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FECHAMENTO_PONTO_FOLHA")
    public FechamentoPontoFolha getFechamentoPontoFolha() {
        return fechamentoPontoFolha;
    }

    public void setFechamentoPontoFolha(FechamentoPontoFolha fechamentoPontoFolha) {
        this.fechamentoPontoFolha = fechamentoPontoFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * The tpCalculoEvento property maps to ID_TP_CALCULO_EVENTO, while ItemEventoGuiaFolha reaches
     * the same type through a property named tipoCalculo and column ID_TIPO_CALCULO_EVENTO. JPQL
     * must use the name each class declares.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TP_CALCULO_EVENTO")
    public TipoCalculoEvento getTpCalculoEvento() {
        return tpCalculoEvento;
    }

    public void setTpCalculoEvento(TipoCalculoEvento tpCalculoEvento) {
        this.tpCalculoEvento = tpCalculoEvento;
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
