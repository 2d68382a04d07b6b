/*
 * JPA entity for ITEM_COMUNICADO_PRODUCAO, one product line under a ComunicadoProducao. It carries
 * the line's quantity, cost figures, stock centre, cost centre, managerial account, debit and
 * credit accounts, and two owned child lists. GradeItemComunicadoProducao rows and
 * ItemComProdOutrosCustos rows both point back through a property named itemComunicadoProducao,
 * and both lists cascade every operation with orphan removal, so persisting, merging or removing
 * this item carries its children along. Every many-to-one is lazy and nullable by default. No
 * method here derives quantidadeTotal or the cost values from the children; they are stored as
 * given.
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
@Table(name = "ITEM_COMUNICADO_PRODUCAO")
public class ItemComunicadoProducao {

    private Long identificador;
    private ComunicadoProducao comunicadoProducao;
    private Produto produto;
    private CentroCusto centroCusto;
    private PlanoContaGerencial planoContaGerencial;
    private Double quantidadeTotal;
    /**
     * Both child lists start as empty ArrayLists, so a new item can be filled with add without a
     * null check.
     */
    private List<GradeItemComunicadoProducao> gradeItemComunicadoProducao = new ArrayList<>();
    private CentroEstoque centroEstoque;
    /**
     * contabilizavel is a Short column, and no code here maps its values to meanings.
     */
    private Short contabilizavel;
    private PlanoConta planoContaCred;
    private PlanoConta planoContaDeb;
    private Double valorCustoMatPrima;
    private Double valorCustoEmProcesso;
    private Double valorCustoIndireto;
    private List<ItemComProdOutrosCustos> itensOutrosCustos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_COMUNICADO_PRODUCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COMUNICADO_PRODUCAO")
    public ComunicadoProducao getComunicadoProducao() {
        return comunicadoProducao;
    }

    public void setComunicadoProducao(ComunicadoProducao comunicadoProducao) {
        this.comunicadoProducao = comunicadoProducao;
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
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @Column(name = "QUANTIDADE_TOTAL")
    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double quantidadeTotal) {
        this.quantidadeTotal = quantidadeTotal;
    }

    /**
     * mappedBy refers to the itemComunicadoProducao property of GradeItemComunicadoProducao, which
     * owns the foreign key. Each child must have that reference set to this item before saving, or
     * it is stored without it.
     */
    @OneToMany(mappedBy = "itemComunicadoProducao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GradeItemComunicadoProducao> getGradeItemComunicadoProducao() {
        return gradeItemComunicadoProducao;
    }

    public void setGradeItemComunicadoProducao(List<GradeItemComunicadoProducao> gradeItemComunicadoProducao) {
        this.gradeItemComunicadoProducao = gradeItemComunicadoProducao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    @Column(name = "CONTABILIZAVEL")
    public Short getContabilizavel() {
        return contabilizavel;
    }

    public void setContabilizavel(Short contabilizavel) {
        this.contabilizavel = contabilizavel;
    }

    /**
     * The credit and debit accounts are two separate PlanoConta references with distinct columns,
     * ID_PLANO_CONTA_CRED and ID_PLANO_CONTA_DEB. Swapping the setter calls swaps the stored
     * accounts without any error.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    /**
     * The three cost values are independent Double columns, and each may be null. Adding them
     * together, for example valorCustoMatPrima + valorCustoEmProcesso when one is unset, throws
     * NullPointerException on unboxing.
     */
    @Column(name = "VALOR_CUSTO_MAT_PRIMA")
    public Double getValorCustoMatPrima() {
        return valorCustoMatPrima;
    }

    public void setValorCustoMatPrima(Double valorCustoMatPrima) {
        this.valorCustoMatPrima = valorCustoMatPrima;
    }

    @Column(name = "VALOR_CUSTO_EM_PROCESSO")
    public Double getValorCustoEmProcesso() {
        return valorCustoEmProcesso;
    }

    public void setValorCustoEmProcesso(Double valorCustoEmProcesso) {
        this.valorCustoEmProcesso = valorCustoEmProcesso;
    }

    @Column(name = "VALOR_CUSTO_INDIRETO")
    public Double getValorCustoIndireto() {
        return valorCustoIndireto;
    }

    public void setValorCustoIndireto(Double valorCustoIndireto) {
        this.valorCustoIndireto = valorCustoIndireto;
    }

    /**
     * An added element is saved with its key only if its setItemComunicadoProducao points at this
     * item. Removing an element from the list deletes its row.
     */
    @OneToMany(mappedBy = "itemComunicadoProducao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemComProdOutrosCustos> getItensOutrosCustos() {
        return itensOutrosCustos;
    }

    public void setItensOutrosCustos(List<ItemComProdOutrosCustos> itensOutrosCustos) {
        this.itensOutrosCustos = itensOutrosCustos;
    }
}
