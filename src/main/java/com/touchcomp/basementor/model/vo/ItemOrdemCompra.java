/*
 * JPA entity for one line of an OrdemCompra in ITEM_ORDEM_COMPRA, with property access through the
 * annotated getters. It links lazily to its order, product, fiscal model and GradeCor. It holds
 * quantities (ordered, total, received) and amounts as nullable Double columns, which it stores
 * without computing or checking them. Its tax figures live in an ItemOrdemCompraLF row reached
 * through a cascading reference. Its links to NecessidadeCompra records are
 * ItemOrdemCompraNecCompra rows that this item owns as a list.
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
import javax.persistence.OneToOne;

@Entity
@Table(name = "ITEM_ORDEM_COMPRA")
public class ItemOrdemCompra {

    private Long identificador;
    private OrdemCompra ordemCompra;
    private Produto produto;
    private ItemOrdemCompraLF itemOrdemCompraLF;
    /**
     * Starts empty, so links can be added through the getter without a null check.
     */
    private List<ItemOrdemCompraNecCompra> itemOrdemCompraNecCompra = new ArrayList<>();
    private ModeloFiscal modeloFiscal;
    private Double quantidade;
    private Double valorUnitario;
    private Double valorTotal;
    private Double valorDesconto;
    private Double valorDespAcessoria;
    private Double valorFrete;
    private Double valorSeguro;
    private GradeCor gradeCor;
    private Double quantidadeTotal;
    private Double quantidadeRecebida;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_ORDEM_COMPRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_COMPRA")
    public OrdemCompra getOrdemCompra() {
        return ordemCompra;
    }

    public void setOrdemCompra(OrdemCompra ordemCompra) {
        this.ordemCompra = ordemCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * Every operation cascades to the ItemOrdemCompraLF, so persisting a new item also inserts its
     * tax row, and removing the item removes that row. The item table holds the
     * ID_ITEM_ORDEM_COMPRA_LF key, and ItemOrdemCompraLF has no property pointing back.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_ITEM_ORDEM_COMPRA_LF")
    public ItemOrdemCompraLF getItemOrdemCompraLF() {
        return itemOrdemCompraLF;
    }

    public void setItemOrdemCompraLF(ItemOrdemCompraLF itemOrdemCompraLF) {
        this.itemOrdemCompraLF = itemOrdemCompraLF;
    }

    /**
     * Mapped by the itemOrdemCompra property of ItemOrdemCompraNecCompra, which owns the
     * ID_ITEM_ORDEM_COMPRA column. Each link added here also needs setItemOrdemCompra(this), or it
     * is stored with a null item key. Orphan removal deletes the row of a link taken out of the
     * list, and removing the item deletes all its links.
     */
    @OneToMany(mappedBy = "itemOrdemCompra", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemOrdemCompraNecCompra> getItemOrdemCompraNecCompra() {
        return itemOrdemCompraNecCompra;
    }

    public void setItemOrdemCompraNecCompra(List<ItemOrdemCompraNecCompra> itemOrdemCompraNecCompra) {
        this.itemOrdemCompraNecCompra = itemOrdemCompraNecCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL")
    public ModeloFiscal getModeloFiscal() {
        return modeloFiscal;
    }

    public void setModeloFiscal(ModeloFiscal modeloFiscal) {
        this.modeloFiscal = modeloFiscal;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    /**
     * Stored as given. Nothing in this class keeps it equal to quantidade times valorUnitario, so
     * 3 units at 10.0 show 30.0 only if a caller sets that value.
     */
    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @Column(name = "VALOR_DESCONTO")
    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    @Column(name = "VALOR_DESP_ACESSORIA")
    public Double getValorDespAcessoria() {
        return valorDespAcessoria;
    }

    public void setValorDespAcessoria(Double valorDespAcessoria) {
        this.valorDespAcessoria = valorDespAcessoria;
    }

    @Column(name = "VALOR_FRETE")
    public Double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(Double valorFrete) {
        this.valorFrete = valorFrete;
    }

    @Column(name = "VALOR_SEGURO")
    public Double getValorSeguro() {
        return valorSeguro;
    }

    public void setValorSeguro(Double valorSeguro) {
        this.valorSeguro = valorSeguro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    /**
     * A separate column from quantidade and quantidadeTotal, with no bound between them here, so a
     * received amount above the ordered amount is stored as it is.
     */
    @Column(name = "QUANTIDADE_RECEBIDA")
    public Double getQuantidadeRecebida() {
        return quantidadeRecebida;
    }

    public void setQuantidadeRecebida(Double quantidadeRecebida) {
        this.quantidadeRecebida = quantidadeRecebida;
    }
}
