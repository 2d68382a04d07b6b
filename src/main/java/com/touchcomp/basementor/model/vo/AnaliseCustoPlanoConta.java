/*
 * Maps a row of ANALISE_CUSTO_PLANO_CONTA holding a final value for one PlanoConta within an
 * AnaliseCustoProd. It is the child side of AnaliseCustoProd.getAnaliseCustoPlanoConta, whose
 * mappedBy names the analiseCustoProd property here.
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
@Table(name = "ANALISE_CUSTO_PLANO_CONTA")
public class AnaliseCustoPlanoConta {

    private Long identificador;
    private AnaliseCustoProd analiseCustoProd;
    private PlanoConta planoConta;
    private Double valorConsiderarFinal;

    @Id
    @GeneratedValue
    @Column(name = "ID_ANALISE_CUSTO_PLANO_CONTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Only this field writes ID_ANALISE_CUSTO_PROD, so a row added to the parent's list without
     * setting this back-reference is saved with no parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ANALISE_CUSTO_PROD")
    public AnaliseCustoProd getAnaliseCustoProd() {
        return analiseCustoProd;
    }

    public void setAnaliseCustoProd(AnaliseCustoProd analiseCustoProd) {
        this.analiseCustoProd = analiseCustoProd;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    /**
     * Nullable wrapper; an unset value is stored as NULL, not 0.
     */
    @Column(name = "VALOR_CONSIDERAR_FINAL")
    public Double getValorConsiderarFinal() {
        return valorConsiderarFinal;
    }

    public void setValorConsiderarFinal(Double valorConsiderarFinal) {
        this.valorConsiderarFinal = valorConsiderarFinal;
    }
}
