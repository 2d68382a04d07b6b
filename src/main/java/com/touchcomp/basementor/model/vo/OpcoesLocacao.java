/*
 * JPA entity for OPCOES_LOCACAO holding a representative commission percentage, a Short code for
 * the cost center type of managerial entries, and a debit and a credit PlanoConta. The two account
 * references are separate lazy many-to-ones to the same entity type, told apart only by their join
 * columns.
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
@Table(name = "OPCOES_LOCACAO")
public class OpcoesLocacao {

    private Long identificador;
    /**
     * Boxed Double, so null is possible. Its scale is not fixed here.
     */
    private Double percBCComissaoRepresentante;
    /**
     * A Short code whose values are not defined in this class.
     */
    private Short tipoCentroCustoLancGerencial;
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_LOCACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PERC_BCCOMISSAO_REPRESENTANTE")
    public Double getPercBCComissaoRepresentante() {
        return percBCComissaoRepresentante;
    }

    public void setPercBCComissaoRepresentante(Double percBCComissaoRepresentante) {
        this.percBCComissaoRepresentante = percBCComissaoRepresentante;
    }

    @Column(name = "TIPO_CENTRO_CUSTO_LANC_GERENCIA")
    public Short getTipoCentroCustoLancGerencial() {
        return tipoCentroCustoLancGerencial;
    }

    public void setTipoCentroCustoLancGerencial(Short tipoCentroCustoLancGerencial) {
        this.tipoCentroCustoLancGerencial = tipoCentroCustoLancGerencial;
    }

    /**
     * Debit and credit must keep distinct join columns. If both were mapped to the same column,
     * the two properties would write a single value.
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
