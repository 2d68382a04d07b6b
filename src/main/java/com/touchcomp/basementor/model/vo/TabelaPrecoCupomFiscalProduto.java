/*
 * Maps a row that prices one entry of a TabelaPrecoCupomFiscal: a sale value plus lazy links to a
 * Produto, a KitProdutos and the owning table. Each link is an independent nullable foreign key,
 * and nothing here requires exactly one of product or kit to be set.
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
@Table(name = "TABEL_PRECO_CUPOM_FISCAL_PRODUT")
public class TabelaPrecoCupomFiscalProduto {

    private Long identificador;
    /**
     * Nullable Double, so a missing price stays null rather than becoming zero.
     */
    private Double valorVenda;
    private KitProdutos kitProdutos;
    private TabelaPrecoCupomFiscal tabPrecoCupomFiscal;
    private Produto produto;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABE_PRECO_CUPOM_FISCA_PRODU")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR_VENDA")
    public Double getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(Double valorVenda) {
        this.valorVenda = valorVenda;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_KIT_PRODUTOS")
    public KitProdutos getKitProdutos() {
        return kitProdutos;
    }

    public void setKitProdutos(KitProdutos kitProdutos) {
        this.kitProdutos = kitProdutos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_CUPOM_FISCAL")
    public TabelaPrecoCupomFiscal getTabPrecoCupomFiscal() {
        return tabPrecoCupomFiscal;
    }

    public void setTabPrecoCupomFiscal(TabelaPrecoCupomFiscal tabPrecoCupomFiscal) {
        this.tabPrecoCupomFiscal = tabPrecoCupomFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }
}
