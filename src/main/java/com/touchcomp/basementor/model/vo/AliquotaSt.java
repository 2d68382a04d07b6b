/*
 * Maps a row of ALIQUOTA_ST that pairs a UnidadeFederativa with a PlanoConta, both loaded lazily
 * through property-access getters.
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
@Table(name = "ALIQUOTA_ST")
public class AliquotaSt {

    private Long identificador;
    private UnidadeFederativa uf;
    private PlanoConta planoConta;

    /**
     * Null on a new instance until the provider generates it on persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ALIQUOTA_ST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both links are lazy, so touching either association outside an open persistence context may
     * fail once the entity is detached.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UF")
    public UnidadeFederativa getUf() {
        return uf;
    }

    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }
}
