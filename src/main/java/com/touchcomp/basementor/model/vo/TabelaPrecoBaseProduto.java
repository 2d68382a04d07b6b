/*
 * Maps TABELA_PRECO_BASE_PRODUTO rows, each pricing one Produto inside one TabelaPrecoBase with
 * cost, sale, bonus, commission, margin, minimum and maximum figures, a Short ativo flag and an
 * optional AnalisePrVendaProd. Every figure is a nullable Double stored as given; nothing here
 * derives one from another. The row is the owning side of TabelaPrecoBase.getProdutos, so it is
 * saved and orphan-deleted through that list, but its foreign key comes from tabelaPrecoBase here.
 * TabelaPrecoBaseProdutoComissao rows point at this class without a list here, so they do not
 * follow it.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "TABELA_PRECO_BASE_PRODUTO")
public class TabelaPrecoBaseProduto {

    private Long identificador;
    private Double valorCusto;
    private Double percBonusRep;
    private Double percComissaoPadrao;
    /**
     * valorMaximo/valorMinimo and percMaximo/percMinimo live in separate columns, and setting one
     * pair leaves the other unchanged.
     */
    private Double valorMaximo;
    private Double valorMinimo;
    private Double valorVenda;
    private Short ativo;
    private Produto produto;
    private TabelaPrecoBase tabelaPrecoBase;
    private Double margemLucro;
    private Double percMaximo;
    private Double percMinimo;
    private Double percMaximoComissao;
    private Double percMinimoComissao;
    private AnalisePrVendaProd analisePrecoVendaProd;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECO_BASE_PRODUTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR_CUSTO")
    public Double getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(Double valorCusto) {
        this.valorCusto = valorCusto;
    }

    @Column(name = "PERC_BONUS_REP")
    public Double getPercBonusRep() {
        return percBonusRep;
    }

    public void setPercBonusRep(Double percBonusRep) {
        this.percBonusRep = percBonusRep;
    }

    @Column(name = "PERC_COMISSAO_PADRAO")
    public Double getPercComissaoPadrao() {
        return percComissaoPadrao;
    }

    public void setPercComissaoPadrao(Double percComissaoPadrao) {
        this.percComissaoPadrao = percComissaoPadrao;
    }

    @Column(name = "VALOR_MAXIMO")
    public Double getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(Double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    @Column(name = "VALOR_MINIMO")
    public Double getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    @Column(name = "VALOR_VENDA")
    public Double getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(Double valorVenda) {
        this.valorVenda = valorVenda;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * Lazily fetched with no cascade, so the Produto must already be persistent when this row is
     * saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * Must be set to the same TabelaPrecoBase whose produtos list holds this row; only this
     * reference fills ID_TABELA_PRECO_BASE when the row is written.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_BASE")
    public TabelaPrecoBase getTabelaPrecoBase() {
        return tabelaPrecoBase;
    }

    public void setTabelaPrecoBase(TabelaPrecoBase tabelaPrecoBase) {
        this.tabelaPrecoBase = tabelaPrecoBase;
    }

    @Column(name = "MARGEM_LUCRO")
    public Double getMargemLucro() {
        return margemLucro;
    }

    public void setMargemLucro(Double margemLucro) {
        this.margemLucro = margemLucro;
    }

    @Column(name = "PERC_MAXIMO")
    public Double getPercMaximo() {
        return percMaximo;
    }

    public void setPercMaximo(Double percMaximo) {
        this.percMaximo = percMaximo;
    }

    @Column(name = "PERC_MINIMO")
    public Double getPercMinimo() {
        return percMinimo;
    }

    public void setPercMinimo(Double percMinimo) {
        this.percMinimo = percMinimo;
    }

    @Column(name = "PERC_MAXIMO_COMISSAO")
    public Double getPercMaximoComissao() {
        return percMaximoComissao;
    }

    public void setPercMaximoComissao(Double percMaximoComissao) {
        this.percMaximoComissao = percMaximoComissao;
    }

    @Column(name = "PERC_MINIMO_COMISSAO")
    public Double getPercMinimoComissao() {
        return percMinimoComissao;
    }

    public void setPercMinimoComissao(Double percMinimoComissao) {
        this.percMinimoComissao = percMinimoComissao;
    }

    /**
     * Unlike the other links, cascade ALL on this many-to-one carries persist, merge and remove to
     * the referenced AnalisePrVendaProd: saving this row saves a new analysis with it, and
     * removing this row, directly or as an orphan of TabelaPrecoBase.produtos, removes the
     * analysis too.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_ANALISE_PRECO_VENDA_PROD")
    public AnalisePrVendaProd getAnalisePrecoVendaProd() {
        return analisePrecoVendaProd;
    }

    public void setAnalisePrecoVendaProd(AnalisePrVendaProd analisePrecoVendaProd) {
        this.analisePrecoVendaProd = analisePrecoVendaProd;
    }
}
