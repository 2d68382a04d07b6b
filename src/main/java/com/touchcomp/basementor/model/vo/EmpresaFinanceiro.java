package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "EMPRESA_FINANCEIRA")
public class EmpresaFinanceiro {

    private Long identificador;
    private List<ContaValores> contasValores = new ArrayList<>();
    private PlanoContaGerencial planoContaDesc1Gerencial;
    private PlanoContaGerencial planoGerDescNaoDest;
    private PlanoContaGerencial planoGerFreteNaoDest;
    private PlanoContaGerencial planoGerSeguroNaoDest;
    private PlanoContaGerencial planoGerDespNaoDest;
    private PlanoConta planoContaMulta1;
    private PlanoConta planoContaMulta2;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMPRESA_FINANCEIRA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToMany
    @JoinTable(name = "EMP_FINANCEIRO_CONTA_VALOR",
            joinColumns = @JoinColumn(name = "ID_EMP_FINANCEIRO"),
            inverseJoinColumns = @JoinColumn(name = "ID_CONTA_VALORES"))
    public List<ContaValores> getContasValores() {
        return contasValores;
    }

    public void setContasValores(List<ContaValores> contasValores) {
        this.contasValores = contasValores;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESC1_GERENCIAL")
    public PlanoContaGerencial getPlanoContaDesc1Gerencial() {
        return planoContaDesc1Gerencial;
    }

    public void setPlanoContaDesc1Gerencial(PlanoContaGerencial planoContaDesc1Gerencial) {
        this.planoContaDesc1Gerencial = planoContaDesc1Gerencial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_DESC_NAO_DEST")
    public PlanoContaGerencial getPlanoGerDescNaoDest() {
        return planoGerDescNaoDest;
    }

    public void setPlanoGerDescNaoDest(PlanoContaGerencial planoGerDescNaoDest) {
        this.planoGerDescNaoDest = planoGerDescNaoDest;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_FRETE_NAO_DEST")
    public PlanoContaGerencial getPlanoGerFreteNaoDest() {
        return planoGerFreteNaoDest;
    }

    public void setPlanoGerFreteNaoDest(PlanoContaGerencial planoGerFreteNaoDest) {
        this.planoGerFreteNaoDest = planoGerFreteNaoDest;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_SEGURO_NAO_DEST")
    public PlanoContaGerencial getPlanoGerSeguroNaoDest() {
        return planoGerSeguroNaoDest;
    }

    public void setPlanoGerSeguroNaoDest(PlanoContaGerencial planoGerSeguroNaoDest) {
        this.planoGerSeguroNaoDest = planoGerSeguroNaoDest;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_GER_DESP_NAO_DEST")
    public PlanoContaGerencial getPlanoGerDespNaoDest() {
        return planoGerDespNaoDest;
    }

    public void setPlanoGerDespNaoDest(PlanoContaGerencial planoGerDespNaoDest) {
        this.planoGerDespNaoDest = planoGerDespNaoDest;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_MULTA1")
    public PlanoConta getPlanoContaMulta1() {
        return planoContaMulta1;
    }

    public void setPlanoContaMulta1(PlanoConta planoContaMulta1) {
        this.planoContaMulta1 = planoContaMulta1;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_MULTA2")
    public PlanoConta getPlanoContaMulta2() {
        return planoContaMulta2;
    }

    public void setPlanoContaMulta2(PlanoConta planoContaMulta2) {
        this.planoContaMulta2 = planoContaMulta2;
    }
}
