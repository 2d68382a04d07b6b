/*
 * Maps a DESPESA_VIAGEM row: a generated key, a free-text description, and two independent lazy
 * links, one to a managerial account plan and one to an accounting account plan. Each link is
 * stored as its own foreign-key column on this table.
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
@Table(name = "DESPESA_VIAGEM")
public class DespesaViagem {

    private Long identificador;
    private String descricao;
    private PlanoContaGerencial planoContaGerencial;
    private PlanoConta planoConta;

    /**
     * Mapping annotations on getters mean property access. The key is null on a new instance until
     * persist assigns one under the default AUTO generation strategy.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DESPESA_VIAGEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * With a lazy fetch, the getter can return an uninitialized proxy. That proxy is loaded on
     * first use, which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    /**
     * This link maps to a separate column from the managerial plan above, so the two accounts can
     * be set, changed or left null independently.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }
}
