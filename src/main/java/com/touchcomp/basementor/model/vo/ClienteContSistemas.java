/*
 * Maps CLIENTE_CONT_SISTEMAS rows to an entity linking a lazily loaded TomadorPrestadorRps and a
 * list of Pessoa entries kept in the CLIENTE_CONT_SIST_RESP_FINANC join table. Both are reached
 * through property access on the getters.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CLIENTE_CONT_SISTEMAS")
public class ClienteContSistemas {

    private Long identificador;
    private TomadorPrestadorRps tomadorPrestadorRps;
    /**
     * Starts empty so people can be added before the first save.
     */
    private List<Pessoa> responsaveisFinanceiros = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_CLIENTE_CONT_SISTEMAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TOMADOR_PRESTADOR_RPS")
    public TomadorPrestadorRps getTomadorPrestadorRps() {
        return tomadorPrestadorRps;
    }

    public void setTomadorPrestadorRps(TomadorPrestadorRps tomadorPrestadorRps) {
        this.tomadorPrestadorRps = tomadorPrestadorRps;
    }

    /**
     * This is the owning side and has no cascade, so each Pessoa must already be persisted;
     * removing one from the list deletes only its join row, not the person.
     */
    @ManyToMany
    @JoinTable(name = "CLIENTE_CONT_SIST_RESP_FINANC",
            joinColumns = @JoinColumn(name = "ID_CLIENTE_CONT_SISTEMAS"),
            inverseJoinColumns = @JoinColumn(name = "ID_PESSOA"))
    public List<Pessoa> getResponsaveisFinanceiros() {
        return responsaveisFinanceiros;
    }

    public void setResponsaveisFinanceiros(List<Pessoa> responsaveisFinanceiros) {
        this.responsaveisFinanceiros = responsaveisFinanceiros;
    }
}
