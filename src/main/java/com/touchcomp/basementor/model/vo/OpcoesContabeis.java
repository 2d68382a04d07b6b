/*
 * Maps OPCOES_CONTABEIS as an entity with a generated key and one lazy, non-cascading PlanoConta
 * reference. The referenced account must already exist when this row is saved.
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
@Table(name = "OPCOES_CONTABEIS")
public class OpcoesContabeis {

    private Long identificador;
    private PlanoConta planoAntecipCliente;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_CONTABEIS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The foreign key ID_PLANO_ANTECIP_CLIENTE is nullable unless the schema says otherwise. An
     * unset reference reads back as null, not as an empty PlanoConta.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_ANTECIP_CLIENTE")
    public PlanoConta getPlanoAntecipCliente() {
        return planoAntecipCliente;
    }

    public void setPlanoAntecipCliente(PlanoConta planoAntecipCliente) {
        this.planoAntecipCliente = planoAntecipCliente;
    }
}
