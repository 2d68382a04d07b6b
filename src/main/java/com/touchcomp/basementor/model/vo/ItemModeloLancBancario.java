/*
 * Maps a row of ITEM_MODELO_LANC_BANCARIO to a JPA entity that combines three Short fields with
 * lazy links to a HistoricoPadrao, a PlanoConta and a PlanoContaGerencial. The Short values are
 * stored and returned as given; this class neither reads nor validates them, so it does not define
 * their allowed values. Annotations sit on the getters, so the provider uses property access.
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
@Table(name = "ITEM_MODELO_LANC_BANCARIO")
public class ItemModeloLancBancario {

    private Long identificador;
    /**
     * Short wrappers rather than short primitives, so a missing DEB_CRED, BUSCAR_TITULO or
     * CONTRA_PARTIDA value loads as null and must be null-checked before unboxing.
     */
    private Short debCred;
    private Short buscarTitulo;
    private HistoricoPadrao historicoPadrao;
    /**
     * PlanoConta and PlanoContaGerencial are independent references in separate join columns;
     * either can be set without the other.
     */
    private PlanoConta planoConta;
    private PlanoContaGerencial planoContaGerencial;
    private Short contraPartida;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_MODELO_LANC_BANCARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DEB_CRED")
    public Short getDebCred() {
        return debCred;
    }

    public void setDebCred(Short debCred) {
        this.debCred = debCred;
    }

    @Column(name = "BUSCAR_TITULO")
    public Short getBuscarTitulo() {
        return buscarTitulo;
    }

    public void setBuscarTitulo(Short buscarTitulo) {
        this.buscarTitulo = buscarTitulo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HISTORICO_PADRAO")
    public HistoricoPadrao getHistoricoPadrao() {
        return historicoPadrao;
    }

    public void setHistoricoPadrao(HistoricoPadrao historicoPadrao) {
        this.historicoPadrao = historicoPadrao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @Column(name = "CONTRA_PARTIDA")
    public Short getContraPartida() {
        return contraPartida;
    }

    public void setContraPartida(Short contraPartida) {
        this.contraPartida = contraPartida;
    }
}
