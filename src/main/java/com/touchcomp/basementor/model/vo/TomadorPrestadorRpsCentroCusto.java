/*
 * JPA entity for TOMADO_PRESTAD_RPS_CENTRO_CUSTO, a join row that pairs one TomadorPrestadorRps
 * with one CentroCusto through two lazy foreign keys. TomadorPrestadorRps maps no collection of
 * these rows, so they are saved and removed on their own and not through cascade from that parent.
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
@Table(name = "TOMADO_PRESTAD_RPS_CENTRO_CUSTO")
public class TomadorPrestadorRpsCentroCusto {

    private Long identificador;
    private TomadorPrestadorRps tomadorPrestadorRps;
    private CentroCusto centroCusto;

    @Id
    @GeneratedValue
    @Column(name = "ID_TOMAD_PREST_RPS_CENTRO_CUSTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This reference is the only place where ID_TOMADOR_PRESTADOR_RPS gets written. If it is null,
     * the column is stored as NULL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TOMADOR_PRESTADOR_RPS")
    public TomadorPrestadorRps getTomadorPrestadorRps() {
        return tomadorPrestadorRps;
    }

    public void setTomadorPrestadorRps(TomadorPrestadorRps tomadorPrestadorRps) {
        this.tomadorPrestadorRps = tomadorPrestadorRps;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }
}
