/*
 * JPA entity that maps one line of a third-party invoice to ITEM_NOTA_TERCEIROS. The mapping
 * annotations sit on the getters, so the provider reads and writes state through these
 * getter/setter pairs. Lazy foreign keys tie the line to its NotaFiscalTerceiros, Produto, fiscal
 * model, operation nature and account plans. Unit value, total quantity, discount, freight,
 * insurance and accessory expenses are kept as nullable Double columns. Two related records are
 * saved along with the item: the grade rows, which own their foreign key back to it, and the
 * ItemFiscalPrev, to which every operation cascades.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_NOTA_TERCEIROS")
public class ItemNotaTerceiros {

    private Long identificador;
    private Double valorUnitario;
    private NaturezaOperacao naturezaOperacao;
    private Double quantidadeTotal;
    private ModeloFiscal modeloFiscal;
    private ItemNotaLivroFiscal itemNotaLivroFiscal;
    /**
     * Starts as an empty list, so entries can be added through getGrade() on a new item without a
     * null check.
     */
    private List<GradeItemNotaTerceiros> grade = new ArrayList<>();
    private Produto produto;
    private NotaFiscalTerceiros notaFiscalTerceiros;
    private ItemFiscalPrev itemFiscalPrev;
    private Short modoArredondamento;
    private PlanoContaGerencial planoContaGerencial;
    private Double valorDesconto;
    private Double valorDespAcessoria;
    private Double valorFrete;
    private Double vrProduto;
    private Double vrSeguro;
    private Double vrServico;
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_NOTA_TERCEIROS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    /**
     * The NaturezaOperacao is loaded on first access, not together with the item. The other lazy
     * ManyToOne links in this class behave the same way.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACAO")
    public NaturezaOperacao getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(NaturezaOperacao naturezaOperacao) {
        this.naturezaOperacao = naturezaOperacao;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL")
    public ModeloFiscal getModeloFiscal() {
        return modeloFiscal;
    }

    public void setModeloFiscal(ModeloFiscal modeloFiscal) {
        this.modeloFiscal = modeloFiscal;
    }

    /**
     * There is no cascade here, so the ItemNotaLivroFiscal must already be persisted or managed
     * when the item is flushed. Saving the item writes only the ID_ITEM_NOTA_LIVRO_FISCAL key.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_NOTA_LIVRO_FISCAL")
    public ItemNotaLivroFiscal getItemNotaLivroFiscal() {
        return itemNotaLivroFiscal;
    }

    public void setItemNotaLivroFiscal(ItemNotaLivroFiscal itemNotaLivroFiscal) {
        this.itemNotaLivroFiscal = itemNotaLivroFiscal;
    }

    /**
     * This is the inverse side, so each GradeItemNotaTerceiros writes the foreign key through its
     * itemNotaTerceiros property. An entry added here without that back-reference is saved
     * unlinked. Cascade ALL persists and removes entries with the item, and orphanRemoval deletes
     * the row of any entry taken out of the list.
     */
    @OneToMany(mappedBy = "itemNotaTerceiros", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GradeItemNotaTerceiros> getGrade() {
        return grade;
    }

    /**
     * Stores the caller's list as it is, so later changes the caller makes to that list change
     * this item's grade.
     */
    public void setGrade(List<GradeItemNotaTerceiros> grade) {
        this.grade = grade;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_TERCEIROS")
    public NotaFiscalTerceiros getNotaFiscalTerceiros() {
        return notaFiscalTerceiros;
    }

    public void setNotaFiscalTerceiros(NotaFiscalTerceiros notaFiscalTerceiros) {
        this.notaFiscalTerceiros = notaFiscalTerceiros;
    }

    /**
     * Unlike the other links, every operation cascades here. Persisting or merging the item does
     * the same to its ItemFiscalPrev, and removing the item also removes that row.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_ITEM_FISCAL_PREV")
    public ItemFiscalPrev getItemFiscalPrev() {
        return itemFiscalPrev;
    }

    public void setItemFiscalPrev(ItemFiscalPrev itemFiscalPrev) {
        this.itemFiscalPrev = itemFiscalPrev;
    }

    @Column(name = "MODO_ARREDONDAMENTO")
    public Short getModoArredondamento() {
        return modoArredondamento;
    }

    public void setModoArredondamento(Short modoArredondamento) {
        this.modoArredondamento = modoArredondamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    /**
     * The amount columns from here on are independent nullable Doubles. This class never sums
     * them, so code that unboxes them must handle null first.
     */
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

    @Column(name = "VR_PRODUTO")
    public Double getVrProduto() {
        return vrProduto;
    }

    public void setVrProduto(Double vrProduto) {
        this.vrProduto = vrProduto;
    }

    @Column(name = "VR_SEGURO")
    public Double getVrSeguro() {
        return vrSeguro;
    }

    public void setVrSeguro(Double vrSeguro) {
        this.vrSeguro = vrSeguro;
    }

    @Column(name = "VR_SERVICO")
    public Double getVrServico() {
        return vrServico;
    }

    public void setVrServico(Double vrServico) {
        this.vrServico = vrServico;
    }

    /**
     * Debit and credit are two separate lazy links to PlanoConta. Only the join columns
     * ID_PLANO_CONTA_DEB and ID_PLANO_CONTA_CRED tell them apart.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }
}
