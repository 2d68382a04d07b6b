/*
 * Maps table ITEM_SERVICO_RPS to an entity with a generated key and seven Short columns:
 * INCIDIR_CSLL, INCIDIR_COFINS, INCIDIR_IR, INCIDIR_ISS, INCIDIR_INSS, INCIDIR_OUTROS and
 * INCIDIR_PIS. Each is read and written independently through its getter and setter with no
 * checks, so values are stored exactly as set and null becomes NULL. ItemServicoRPSRPS refers to
 * this entity and holds its own copy of the same seven columns.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_SERVICO_RPS")
public class ItemServicoRPS {

    private Long identificador;
    /**
     * Short rather than Boolean: the column holds whatever number is set, with no conversion or
     * range check here.
     */
    private Short incidirCSLL;
    private Short incidirCofins;
    private Short incidirIR;
    private Short incidirISS;
    private Short incidirInss;
    private Short incidirOutros;
    private Short incidirPis;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_SERVICO_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "INCIDIR_CSLL")
    public Short getIncidirCSLL() {
        return incidirCSLL;
    }

    public void setIncidirCSLL(Short incidirCSLL) {
        this.incidirCSLL = incidirCSLL;
    }

    @Column(name = "INCIDIR_COFINS")
    public Short getIncidirCofins() {
        return incidirCofins;
    }

    public void setIncidirCofins(Short incidirCofins) {
        this.incidirCofins = incidirCofins;
    }

    @Column(name = "INCIDIR_IR")
    public Short getIncidirIR() {
        return incidirIR;
    }

    public void setIncidirIR(Short incidirIR) {
        this.incidirIR = incidirIR;
    }

    /**
     * Like its siblings, null on a new instance, since the Short fields have no initializer.
     */
    @Column(name = "INCIDIR_ISS")
    public Short getIncidirISS() {
        return incidirISS;
    }

    public void setIncidirISS(Short incidirISS) {
        this.incidirISS = incidirISS;
    }

    @Column(name = "INCIDIR_INSS")
    public Short getIncidirInss() {
        return incidirInss;
    }

    public void setIncidirInss(Short incidirInss) {
        this.incidirInss = incidirInss;
    }

    @Column(name = "INCIDIR_OUTROS")
    public Short getIncidirOutros() {
        return incidirOutros;
    }

    public void setIncidirOutros(Short incidirOutros) {
        this.incidirOutros = incidirOutros;
    }

    @Column(name = "INCIDIR_PIS")
    public Short getIncidirPis() {
        return incidirPis;
    }

    public void setIncidirPis(Short incidirPis) {
        this.incidirPis = incidirPis;
    }
}
