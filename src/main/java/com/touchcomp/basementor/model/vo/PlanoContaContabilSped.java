/*
 * JPA entity for PLANO_CONTA_CONTABIL_SPED that pairs one PlanoConta with one PlanoContaSped,
 * acting as the owning side of PlanoConta's planoContaContabilSped list.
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
@Table(name = "PLANO_CONTA_CONTABIL_SPED")
public class PlanoContaContabilSped {

    private Long identificador;
    private PlanoConta planoConta;
    private PlanoContaSped planoContaSped;

    @Id
    @GeneratedValue
    @Column(name = "ID_PLANO_CONTA_CONTABIL_SPED")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This reference writes ID_PLANO_CONTA; setting it is what links the row to a PlanoConta,
     * because the list on PlanoConta is mapped by this property and is not written. Cascades and
     * orphan removal from PlanoConta reach this entity.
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
    @JoinColumn(name = "ID_PLANO_CONTA_SPED")
    public PlanoContaSped getPlanoContaSped() {
        return planoContaSped;
    }

    public void setPlanoContaSped(PlanoContaSped planoContaSped) {
        this.planoContaSped = planoContaSped;
    }
}
