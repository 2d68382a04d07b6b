/*
 * Maps table ITEM_REQUISICAO, each row pointing to one Requisicao and naming a Produto and a
 * CentroEstoque, with NaturezaRequisicao, CentroCusto and PlanoContaGerencial references, two
 * PlanoConta references and the value VALOR_PRECO_MEDIO_CONT. Every reference is a lazy
 * many-to-one foreign key. GradeItemRequisicao rows hang off the item as a child list whose
 * foreign key is owned by the child's itemRequisicao property; persisting, merging or removing the
 * item cascades to them, and rows dropped from the list are deleted.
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
@Table(name = "ITEM_REQUISICAO")
public class ItemRequisicao {

    private Long identificador;
    private Requisicao requisicao;
    private Produto produto;
    private CentroEstoque centroEstoque;
    private NaturezaRequisicao naturezaRequisicao;
    private CentroCusto centroCusto;
    private PlanoContaGerencial planoContaGerencial;
    private Double valorPrecoMedioCont;
    /**
     * Starts empty so children can be added right away; cascade ALL then inserts them when this
     * item is persisted.
     */
    private List<GradeItemRequisicao> gradeItemRequisicao = new ArrayList<>();
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_REQUISICAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy owning link to the Requisicao, written to ID_REQUISICAO; without it the row is saved
     * with no parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REQUISICAO")
    public Requisicao getRequisicao() {
        return requisicao;
    }

    public void setRequisicao(Requisicao requisicao) {
        this.requisicao = requisicao;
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
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_REQUISICAO")
    public NaturezaRequisicao getNaturezaRequisicao() {
        return naturezaRequisicao;
    }

    public void setNaturezaRequisicao(NaturezaRequisicao naturezaRequisicao) {
        this.naturezaRequisicao = naturezaRequisicao;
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

    /**
     * Nullable Double column; nothing here derives it from the product, it is stored exactly as
     * set.
     */
    @Column(name = "VALOR_PRECO_MEDIO_CONT")
    public Double getValorPrecoMedioCont() {
        return valorPrecoMedioCont;
    }

    public void setValorPrecoMedioCont(Double valorPrecoMedioCont) {
        this.valorPrecoMedioCont = valorPrecoMedioCont;
    }

    /**
     * Only GradeItemRequisicao.itemRequisicao writes the join column, so each child added here
     * must also point back to this item or it is saved unlinked.
     */
    @OneToMany(mappedBy = "itemRequisicao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<GradeItemRequisicao> getGradeItemRequisicao() {
        return gradeItemRequisicao;
    }

    /**
     * Replacing the list swaps the collection instance; orphan removal applies to elements removed
     * from the managed list, so editing the returned list keeps that tracking.
     */
    public void setGradeItemRequisicao(List<GradeItemRequisicao> gradeItemRequisicao) {
        this.gradeItemRequisicao = gradeItemRequisicao;
    }

    /**
     * The two PlanoConta links share a type and differ only by join column, so mixing up
     * setPlanoContaDeb and setPlanoContaCred stores each account in the other column with no
     * error.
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
