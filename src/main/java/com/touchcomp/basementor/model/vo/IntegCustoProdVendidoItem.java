/*
 * Maps one INTEG_CUSTO_PROD_VENDIDO_ITEM row under an IntegCustoProdVendidoData. The row holds a
 * product with its quantity and average price, a managerial account, and a debit and a credit
 * account. Every reference is a lazy many-to-one with no cascade, so each referenced row must
 * already be persisted before this item is saved.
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
@Table(name = "INTEG_CUSTO_PROD_VENDIDO_ITEM")
public class IntegCustoProdVendidoItem {

    private Long identificador;
    private IntegCustoProdVendidoData integCustoProdVendidoData;
    private PlanoContaGerencial planoContaGerencial;
    private Double precoMedio;
    private Produto produto;
    private Double quantidade;
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;

    @Id
    @GeneratedValue
    @Column(name = "ID_INTEG_CUSTO_PROD_VENDIDO_ITE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the owning side of the date's item list. This column, not the parent's list, decides
     * which date the item is stored under, so set it whenever the item is added there.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INTEG_CUSTO_PROD_VENDIDO_DAT")
    public IntegCustoProdVendidoData getIntegCustoProdVendidoData() {
        return integCustoProdVendidoData;
    }

    public void setIntegCustoProdVendidoData(IntegCustoProdVendidoData integCustoProdVendidoData) {
        this.integCustoProdVendidoData = integCustoProdVendidoData;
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
     * The price is a boxed Double, so a missing price stays null instead of 0. Any arithmetic on
     * it must check for null first.
     */
    @Column(name = "PRECO_MEDIO")
    public Double getPrecoMedio() {
        return precoMedio;
    }

    public void setPrecoMedio(Double precoMedio) {
        this.precoMedio = precoMedio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PRODUTO")
    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * The debit and credit accounts are two separate columns that point at the same PlanoConta
     * table, so one account can fill both.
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
