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
@Table(name = "RUBRICAS1210")
public class Rubricas1210 {

    private Long identificador;
    private RecisaoComplementarPeriodo recisaoComplementarPeriodo;
    private TipoCalculoEvento tipoCalculoEvento;
    private Double valor;

    public Rubricas1210() {
    }

    public Rubricas1210(TipoCalculoEvento tipoCalculoEvento, Double valor, RecisaoComplementarPeriodo recisaoComplementarPeriodo) {
        this.tipoCalculoEvento = tipoCalculoEvento;
        this.valor = valor;
        this.recisaoComplementarPeriodo = recisaoComplementarPeriodo;
    }

    @Id
    @GeneratedValue
    @Column(name = "ID_RUBRICAS1210")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO_COMPLEMENTAR_PERIODO")
    public RecisaoComplementarPeriodo getRecisaoComplementarPeriodo() {
        return recisaoComplementarPeriodo;
    }

    public void setRecisaoComplementarPeriodo(RecisaoComplementarPeriodo recisaoComplementarPeriodo) {
        this.recisaoComplementarPeriodo = recisaoComplementarPeriodo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
