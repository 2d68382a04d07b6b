/*
 * Maps PRE_TABELA_PRECO_BASE_PRODUTO: one row per Produto inside a PreTabelaPrecoBase, holding
 * cost, sale value, margin, commission and bonus percentages, and minimum and maximum limits as
 * separate values. It is the owning side of the header's produtos list, so the
 * ID_PRE_TABELA_PRECO_BASE column is written from the field set here. No value is computed from
 * the others in this class: margin, sale value and limits are stored exactly as set.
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
@Table(name = "PRE_TABELA_PRECO_BASE_PRODUTO")
public class PreTabelaPrecoBaseProduto {

    private Long identificador;
    /**
     * Must point to the header whose produtos list holds this row. The list side is mappedBy this
     * field and writes no foreign key itself.
     */
    private PreTabelaPrecoBase preTabelaPrecoBase;
    private Produto produto;
    /**
     * Each amount is a Double wrapper mapped to its own column, and null is saved as SQL NULL.
     * Nothing here keeps the minimum below the maximum or keeps the margin consistent with the
     * cost and sale value.
     */
    private Double valorCusto;
    private Double valorVenda;
    private Double margemLucro;
    private Double percBonusRep;
    private Double percComissaoPadrao;
    private Double percMinimo;
    private Double percMaximo;
    private Double vlrMinimo;
    private Double vlrMaximo;

    @Id
    @GeneratedValue
    @Column(name = "ID_PRE_TABELA_PRECO_BASE_PRODUT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy join: the header is loaded only when first accessed inside an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRE_TABELA_PRECO_BASE")
    public PreTabelaPrecoBase getPreTabelaPrecoBase() {
        return preTabelaPrecoBase;
    }

    public void setPreTabelaPrecoBase(PreTabelaPrecoBase preTabelaPrecoBase) {
        this.preTabelaPrecoBase = preTabelaPrecoBase;
    }

    /**
     * Lazy join to Produto. Produto's equals compares identifiers, so two loaded copies of the
     * same product compare equal.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Column(name = "VALOR_CUSTO")
    public Double getValorCusto() {
        return valorCusto;
    }

    public void setValorCusto(Double valorCusto) {
        this.valorCusto = valorCusto;
    }

    @Column(name = "VALOR_VENDA")
    public Double getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(Double valorVenda) {
        this.valorVenda = valorVenda;
    }

    @Column(name = "MARGEM_LUCRO")
    public Double getMargemLucro() {
        return margemLucro;
    }

    public void setMargemLucro(Double margemLucro) {
        this.margemLucro = margemLucro;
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

    @Column(name = "PERC_MINIMO")
    public Double getPercMinimo() {
        return percMinimo;
    }

    public void setPercMinimo(Double percMinimo) {
        this.percMinimo = percMinimo;
    }

    @Column(name = "PERC_MAXIMO")
    public Double getPercMaximo() {
        return percMaximo;
    }

    public void setPercMaximo(Double percMaximo) {
        this.percMaximo = percMaximo;
    }

    @Column(name = "VLR_MINIMO")
    public Double getVlrMinimo() {
        return vlrMinimo;
    }

    public void setVlrMinimo(Double vlrMinimo) {
        this.vlrMinimo = vlrMinimo;
    }

    @Column(name = "VLR_MAXIMO")
    public Double getVlrMaximo() {
        return vlrMaximo;
    }

    public void setVlrMaximo(Double vlrMaximo) {
        this.vlrMaximo = vlrMaximo;
    }
}
