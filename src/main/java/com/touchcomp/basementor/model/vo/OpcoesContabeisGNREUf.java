/*
 * Maps OPCOES_CONTABEIS_GNRE_UF, where each row links a UnidadeFederativa and a PlanoConta under a
 * parent OpcoesContabeisGNRE. All three references are lazy many-to-one joins. Each related entity
 * loads on first access, so that access may need an open persistence context.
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
@Table(name = "OPCOES_CONTABEIS_GNRE_UF")
public class OpcoesContabeisGNREUf {

    private Long identificador;
    private PlanoConta planoConta;
    private UnidadeFederativa unidadeFederativa;
    private OpcoesContabeisGNRE opcoesContabeisGNRE;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_CONTABEIS_GNRE_UF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FEDERATIVA")
    public UnidadeFederativa getUnidadeFederativa() {
        return unidadeFederativa;
    }

    public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
        this.unidadeFederativa = unidadeFederativa;
    }

    /**
     * This is the owning side of the parent's child list. The value set here is what fills
     * ID_OPCOES_CONTABEIS_GNRE, and adding the row to the parent's list alone does not set it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_OPCOES_CONTABEIS_GNRE")
    public OpcoesContabeisGNRE getOpcoesContabeisGNRE() {
        return opcoesContabeisGNRE;
    }

    public void setOpcoesContabeisGNRE(OpcoesContabeisGNRE opcoesContabeisGNRE) {
        this.opcoesContabeisGNRE = opcoesContabeisGNRE;
    }
}
