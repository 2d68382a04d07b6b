/*
 * Maps table ITEM_SERVICO_RPSRPS, where each row links one ItemServicoRPS and one Rps, both lazy
 * many-to-one foreign keys, and stores a Double amount. It also repeats the seven INCIDIR_* Short
 * columns of ItemServicoRPS in its own table. Because they are separate columns, changing a flag
 * on the linked ItemServicoRPS does not change the copy here, nor the reverse; nothing in either
 * entity copies values between them.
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
@Table(name = "ITEM_SERVICO_RPSRPS")
public class ItemServicoRPSRPS {

    private Long identificador;
    private ItemServicoRPS itemServicoRPS;
    private Short incidirCSLL;
    private Short incidirCofins;
    private Short incidirIR;
    private Short incidirISS;
    private Short incidirInss;
    private Short incidirOutros;
    private Short incidirPis;
    private Rps rps;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_ITEM_SERVICO_RPSRPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy reference stored in ID_ITEM_SERVICO_RPS, the same column name as the key column of
     * ItemServicoRPS's own table.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ITEM_SERVICO_RPS")
    public ItemServicoRPS getItemServicoRPS() {
        return itemServicoRPS;
    }

    public void setItemServicoRPS(ItemServicoRPS itemServicoRPS) {
        this.itemServicoRPS = itemServicoRPS;
    }

    /**
     * Row-level copy of the flag; it is read from this table, not from itemServicoRPS.
     */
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

    /**
     * Lazy link to the Rps; with no mappedBy here, this side owns and writes ID_RPS.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RPS")
    public Rps getRps() {
        return rps;
    }

    public void setRps(Rps rps) {
        this.rps = rps;
    }

    /**
     * Nullable Double amount for the row; unset values persist as NULL.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
