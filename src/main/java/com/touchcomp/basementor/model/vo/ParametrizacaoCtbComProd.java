/*
 * JPA entity for a product contabilization rule in PARAMETRIZACAO_CTB_COM_PROD. It holds a lazy
 * GrupoEmpresa, two lazy PlanoConta links in separate columns, a PlanoContaGerencial link, a Short
 * switch, and a cascaded list of ParametrizacaoCtbComProdSub rows that point back here. The
 * mapping is on the getters, so the provider uses these accessors for every read and write.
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
@Table(name = "PARAMETRIZACAO_CTB_COM_PROD")
public class ParametrizacaoCtbComProd {

    private Long identificador;
    private GrupoEmpresa grupoEmpresa;
    private List<ParametrizacaoCtbComProdSub> parametrizacaoCtbComProdSub = new ArrayList<>();
    private PlanoConta planoConta;
    private PlanoConta planoContaCredito;
    private PlanoContaGerencial planoContaGerencial;
    private Short contabilizavel;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZACAO_CTB_COM_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_EMPRESA")
    public GrupoEmpresa getGrupoEmpresa() {
        return grupoEmpresa;
    }

    public void setGrupoEmpresa(GrupoEmpresa grupoEmpresa) {
        this.grupoEmpresa = grupoEmpresa;
    }

    /**
     * Inverse side: ParametrizacaoCtbComProdSub.parametrizacaoCtbComProd owns the foreign key, so
     * each added sub row needs that field set to this object. Because of orphanRemoval, removing a
     * row from the list deletes it on flush.
     */
    @OneToMany(mappedBy = "parametrizacaoCtbComProd", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParametrizacaoCtbComProdSub> getParametrizacaoCtbComProdSub() {
        return parametrizacaoCtbComProdSub;
    }

    public void setParametrizacaoCtbComProdSub(List<ParametrizacaoCtbComProdSub> parametrizacaoCtbComProdSub) {
        this.parametrizacaoCtbComProdSub = parametrizacaoCtbComProdSub;
    }

    /**
     * planoConta and planoContaCredito are two independent foreign keys to the same account table;
     * either may be null, and both may name the same account.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CREDITO")
    public PlanoConta getPlanoContaCredito() {
        return planoContaCredito;
    }

    public void setPlanoContaCredito(PlanoConta planoContaCredito) {
        this.planoContaCredito = planoContaCredito;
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
     * Boxed Short read from CONTABILIZAVEL. A null column comes back as null, so unboxing it
     * directly throws NullPointerException.
     */
    @Column(name = "CONTABILIZAVEL")
    public Short getContabilizavel() {
        return contabilizavel;
    }

    public void setContabilizavel(Short contabilizavel) {
        this.contabilizavel = contabilizavel;
    }
}
