/*
 * Maps table BUSINESS_INT_PREF_USER, which pairs one Usuario with one BusinessIntelligence through
 * two lazy many-to-one foreign keys. There is no cascade, so saving or deleting this row leaves
 * the user and the BI definition untouched.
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
@Table(name = "BUSINESS_INT_PREF_USER")
public class BusinessIntPrefUser {

    private Long identificador;
    private BusinessIntelligence businessIntelligence;
    private Usuario usuario;

    @Id
    @GeneratedValue
    @Column(name = "ID_BUSINESS_INT_PREF_USER")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * BusinessIntelligence maps no collection of this class, so these rows are found by querying
     * rather than by navigating from the BI entity.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BUSINESS_INTELLIGENCE")
    public BusinessIntelligence getBusinessIntelligence() {
        return businessIntelligence;
    }

    public void setBusinessIntelligence(BusinessIntelligence businessIntelligence) {
        this.businessIntelligence = businessIntelligence;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
