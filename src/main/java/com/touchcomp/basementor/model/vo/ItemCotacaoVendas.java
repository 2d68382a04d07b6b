/*
 * Persists one product line in ITEM_COTACAO_VENDAS: a Produto, its total quantity and unit price,
 * gross and net totals, total weight, and the figures for discount, accessory expense, freight and
 * insurance. Each of those four has Short settings, a percentage and an amount. The line owns its
 * GradeItemCotVendas rows, which are saved and removed with it. Nothing here is computed, so
 * whatever fills the line must keep quantities, prices, percentages and amounts consistent before
 * saving.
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

@Entity
@Table(name = "ITEM_COTACAO_VENDAS")
public class ItemCotacaoVendas {

    private Long identificador;
    /**
     * These Short settings have no meaning fixed in this class. As wrapper types they may be null,
     * and unboxing a null into a short throws NullPointerException.
     */
    private Short descontoItem;
    private Short despAcessItem;
    private Short freteItem;
    /**
     * Starts as an empty list so grade rows can be added before the first save. setGrade can
     * replace the list, including with null.
     */
    private List<GradeItemCotVendas> grade = new ArrayList<>();
    private Short opcional;
    /**
     * Each percentage and its matching valor field are stored independently. For example,
     * percDesconto 10 on a valorTotalBruto of 200 does not set valorDesconto to 20; the caller
     * must store both.
     */
    private Double percDesconto;
    private Double percDespesaAcessoria;
    private Double percFrete;
    private Double percSeguro;
    private Produto produto;
    private Double quantidadeTotal;
    private Short seguroItem;
    private Short tipoDesconto;
    private Short tipoDespAcessoria;
    private Short tipoFrete;
    private Short tipoSeguro;
    private Double valorDesconto;
    private Double valorDespesaAcessoria;
    private Double valorFrete;
    private Double valorSeguro;
    /**
     * valorTotalBruto, valorUnitario, valorTotal and quantidadeTotal are separate stored Doubles.
     * Binary doubles round, so 0.1 + 0.2 gives 0.30000000000000004, and totals built from them
     * should be rounded or compared with a tolerance.
     */
    private Double valorTotalBruto;
    private Double valorUnitario;
    private Double valorTotal;
    /**
     * Stored as given. It is not derived from the Produto or the quantity here.
     */
    private Double pesoTotal;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_COTACAO_VENDAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCONTO_ITEM")
    public Short getDescontoItem() {
        return descontoItem;
    }

    public void setDescontoItem(Short descontoItem) {
        this.descontoItem = descontoItem;
    }

    @Column(name = "DESP_ACESS_ITEM")
    public Short getDespAcessItem() {
        return despAcessItem;
    }

    public void setDespAcessItem(Short despAcessItem) {
        this.despAcessItem = despAcessItem;
    }

    @Column(name = "FRETE_ITEM")
    public Short getFreteItem() {
        return freteItem;
    }

    public void setFreteItem(Short freteItem) {
        this.freteItem = freteItem;
    }

    /**
     * mappedBy makes each GradeItemCotVendas's itemCotacaoVendas property own the foreign key, so
     * a child added here must also point back to this line or its link is not written. Cascade ALL
     * persists, merges and removes the children with the line. orphanRemoval deletes a child once
     * it is taken out of this list.
     */
    @OneToMany(mappedBy = "itemCotacaoVendas", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GradeItemCotVendas> getGrade() {
        return grade;
    }

    public void setGrade(List<GradeItemCotVendas> grade) {
        this.grade = grade;
    }

    @Column(name = "OPCIONAL")
    public Short getOpcional() {
        return opcional;
    }

    public void setOpcional(Short opcional) {
        this.opcional = opcional;
    }

    @Column(name = "PERC_DESCONTO")
    public Double getPercDesconto() {
        return percDesconto;
    }

    public void setPercDesconto(Double percDesconto) {
        this.percDesconto = percDesconto;
    }

    @Column(name = "PERC_DESPESA_ACESSORIA")
    public Double getPercDespesaAcessoria() {
        return percDespesaAcessoria;
    }

    public void setPercDespesaAcessoria(Double percDespesaAcessoria) {
        this.percDespesaAcessoria = percDespesaAcessoria;
    }

    @Column(name = "PERC_FRETE")
    public Double getPercFrete() {
        return percFrete;
    }

    public void setPercFrete(Double percFrete) {
        this.percFrete = percFrete;
    }

    @Column(name = "PERC_SEGURO")
    public Double getPercSeguro() {
        return percSeguro;
    }

    public void setPercSeguro(Double percSeguro) {
        this.percSeguro = percSeguro;
    }

    /**
     * Loaded lazily, so the Produto may be a proxy that is filled on first access. Read it while
     * the persistence context is still open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    @Column(name = "SEGURO_ITEM")
    public Short getSeguroItem() {
        return seguroItem;
    }

    public void setSeguroItem(Short seguroItem) {
        this.seguroItem = seguroItem;
    }

    @Column(name = "TIPO_DESCONTO")
    public Short getTipoDesconto() {
        return tipoDesconto;
    }

    public void setTipoDesconto(Short tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    @Column(name = "TIPO_DESP_ACESSORIA")
    public Short getTipoDespAcessoria() {
        return tipoDespAcessoria;
    }

    public void setTipoDespAcessoria(Short tipoDespAcessoria) {
        this.tipoDespAcessoria = tipoDespAcessoria;
    }

    @Column(name = "TIPO_FRETE")
    public Short getTipoFrete() {
        return tipoFrete;
    }

    public void setTipoFrete(Short tipoFrete) {
        this.tipoFrete = tipoFrete;
    }

    @Column(name = "TIPO_SEGURO")
    public Short getTipoSeguro() {
        return tipoSeguro;
    }

    public void setTipoSeguro(Short tipoSeguro) {
        this.tipoSeguro = tipoSeguro;
    }

    @Column(name = "VALOR_DESCONTO")
    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    @Column(name = "VALOR_DESPESA_ACESSORIA")
    public Double getValorDespesaAcessoria() {
        return valorDespesaAcessoria;
    }

    public void setValorDespesaAcessoria(Double valorDespesaAcessoria) {
        this.valorDespesaAcessoria = valorDespesaAcessoria;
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

    @Column(name = "VALOR_TOTAL_BRUTO")
    public Double getValorTotalBruto() {
        return valorTotalBruto;
    }

    public void setValorTotalBruto(Double valorTotalBruto) {
        this.valorTotalBruto = valorTotalBruto;
    }

    @Column(name = "VALOR_UNITARIO")
    public Double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(Double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    @Column(name = "VALOR_TOTAL")
    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    @Column(name = "PESO_TOTAL")
    public Double getPesoTotal() {
        return pesoTotal;
    }

    public void setPesoTotal(Double pesoTotal) {
        this.pesoTotal = pesoTotal;
    }
}
