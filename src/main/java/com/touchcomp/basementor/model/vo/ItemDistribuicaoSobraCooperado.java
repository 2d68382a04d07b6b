/*
 * Maps one Cooperado's share of a DistribuicaoSobraCooperado in ITEM_DISTRIBUICAO_SOBRA_COOPERA.
 * The share holds sale, return and distribution amounts, a percentage, a stored total and the
 * Titulo rows it owns. The Titulo rows are cascaded with the item, so saving or removing the item
 * also saves or removes them.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The table name is shorter than the class name. Native SQL must use
 * ITEM_DISTRIBUICAO_SOBRA_COOPERA exactly as written here.
 */
@Entity
@Table(name = "ITEM_DISTRIBUICAO_SOBRA_COOPERA")
public class ItemDistribuicaoSobraCooperado {

    private Long identificador;
    private DistribuicaoSobraCooperado distribuicaoSobraCooperado;
    private Cooperado cooperado;
    /**
     * Starts as an empty list so Titulo rows can be added before the first save.
     */
    private List<Titulo> titulos = new ArrayList<>();
    /**
     * valorTotal and percDistribuicao are stored, not computed here from valorVenda,
     * valorDevolucao or valorDistribuicao. Whatever sets one of these fields must update the
     * related ones itself.
     */
    private Double valorDistribuicao;
    private Double valorVenda;
    private Double valorDevolucao;
    private Double valorTotal;
    private Double percDistribuicao;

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
    @JoinColumn(name = "ID_DISTRIBUICAO_SOBRA_COOPERADO")
    public DistribuicaoSobraCooperado getDistribuicaoSobraCooperado() {
        return distribuicaoSobraCooperado;
    }

    public void setDistribuicaoSobraCooperado(DistribuicaoSobraCooperado distribuicaoSobraCooperado) {
        this.distribuicaoSobraCooperado = distribuicaoSobraCooperado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COOPERADO")
    public Cooperado getCooperado() {
        return cooperado;
    }

    public void setCooperado(Cooperado cooperado) {
        this.cooperado = cooperado;
    }

    /**
     * Each Titulo's itemDistribuicaoSobraCooperado property owns the foreign key, so a Titulo
     * added here must also reference this item to be linked. orphanRemoval deletes any Titulo
     * taken out of this list rather than just unlinking it.
     */
    @OneToMany(mappedBy = "itemDistribuicaoSobraCooperado", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Titulo> getTitulos() {
        return titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        this.titulos = titulos;
    }

    @Column(name = "VALOR_DISTRIBUICAO")
    public Double getValorDistribuicao() {
        return valorDistribuicao;
    }

    public void setValorDistribuicao(Double valorDistribuicao) {
        this.valorDistribuicao = valorDistribuicao;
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
}
