/*
 * Maps table SPED_PIS_COFINS as a JPA entity that exposes two inverse one-to-many lists, of
 * BaixaTituloSpedPis and BaixaTituloSpedCofins rows, each found through its own spedPisCofins
 * property. Neither list cascades, so the rows are saved and deleted on their own, and this entity
 * only reads the links.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "SPED_PIS_COFINS")
public class SpedPisCofins {

    private Long identificador;
    /**
     * Empty lists by default so a new instance can be walked without null checks; adding here
     * alone does not store a link.
     */
    private List<BaixaTituloSpedPis> registrosF600Pis = new ArrayList<>();
    private List<BaixaTituloSpedCofins> registrosF600Cofins = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_SPED_PIS_COFINS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Inverse side: the foreign key is written only from BaixaTituloSpedPis.spedPisCofins, and
     * with no cascade, persisting this entity leaves new list elements unsaved.
     */
    @OneToMany(mappedBy = "spedPisCofins")
    public List<BaixaTituloSpedPis> getRegistrosF600Pis() {
        return registrosF600Pis;
    }

    public void setRegistrosF600Pis(List<BaixaTituloSpedPis> registrosF600Pis) {
        this.registrosF600Pis = registrosF600Pis;
    }

    /**
     * Same rule as the PIS list: set spedPisCofins on each BaixaTituloSpedCofins and persist it
     * separately for the link to be stored.
     */
    @OneToMany(mappedBy = "spedPisCofins")
    public List<BaixaTituloSpedCofins> getRegistrosF600Cofins() {
        return registrosF600Cofins;
    }

    public void setRegistrosF600Cofins(List<BaixaTituloSpedCofins> registrosF600Cofins) {
        this.registrosF600Cofins = registrosF600Cofins;
    }
}
