/*
 * JPA entity for table TIPO_AJUSTE_AP_ICMS pairing a free-text description with two PlanoConta
 * references, one in column ID_PLANO_CONTA_DEBITO and one in ID_PLANO_CONTA_CREDITO. Every mapping
 * is on a getter, so the provider uses property access and goes through these accessors.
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
@Table(name = "TIPO_AJUSTE_AP_ICMS")
public class TipoAjusteApIcms {

    private Long identificador;
    private String descricao;
    private PlanoConta planoContaDebito;
    private PlanoConta planoContaCredito;

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_AJUSTE_AP_ICMS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is given, so the JPA default of 255 applies when the schema is generated.
     */
    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Lazy fetch lets the provider load the referenced account only on first access, so read it
     * while the persistence context is open; the credit link below behaves the same way.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEBITO")
    public PlanoConta getPlanoContaDebito() {
        return planoContaDebito;
    }

    public void setPlanoContaDebito(PlanoConta planoContaDebito) {
        this.planoContaDebito = planoContaDebito;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CREDITO")
    public PlanoConta getPlanoContaCredito() {
        return planoContaCredito;
    }

    public void setPlanoContaCredito(PlanoConta planoContaCredito) {
        this.planoContaCredito = planoContaCredito;
    }
}
