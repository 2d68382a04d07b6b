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
@Table(name = "ITEM_DISTRIBUICAO_SOBRA_COOP")
public class ItemDistribuicaoSobraCooperado {

    private Long identificador;
    private Cooperado cooperado;
    private Double valorVenda;
    private Double valorDevolucao;
    private Double valorTotal;
    private Double percDistribuicao;
    private Double valorDistribuicao;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_DISTRIBUICAO_SOBRA_COOP")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COOPERADO")
    public Cooperado getCooperado() {
        return cooperado;
    }

    public void setCooperado(Cooperado cooperado) {
        this.cooperado = cooperado;
    }

    @Column(name = "VALOR_VENDA")
    public Double getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(Double valorVenda) {
        this.valorVenda = valorVenda;
    }

    @Column(name = "VALOR_DEVOLUCAO")
    public Double getValorDevolucao() {
        return valorDevolucao;
    }

    public void setValorDevolucao(Double valorDevolucao) {
        this.valorDevolucao = valorDevolucao;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @Column(name = "PERC_DISTRIBUICAO")
    public Double getPercDistribuicao() {
        return percDistribuicao;
    }

    public void setPercDistribuicao(Double percDistribuicao) {
        this.percDistribuicao = percDistribuicao;
    }

    @Column(name = "VALOR_DISTRIBUICAO")
    public Double getValorDistribuicao() {
        return valorDistribuicao;
    }

    public void setValorDistribuicao(Double valorDistribuicao) {
        this.valorDistribuicao = valorDistribuicao;
    }
}
