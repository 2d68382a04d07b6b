/*
 * Maps each row of BAIXA_TITULO_SPED_PIS to an entity with a generated key and one lazy
 * many-to-one link to SpedPisCofins. Its structure matches the COFINS counterpart, and the getter
 * annotations give property access.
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
@Table(name = "BAIXA_TITULO_SPED_PIS")
public class BaixaTituloSpedPis {

    private Long identificador;
    private SpedPisCofins spedPisCofins;

    @Id
    @GeneratedValue
    @Column(name = "ID_BAIXA_TITULO_SPED_PIS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This uses the same join column name, ID_SPED_PIS_COFINS, as BaixaTituloSpedCofins, so rows
     * of both tables can point at one SpedPisCofins. The reference is loaded only on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SPED_PIS_COFINS")
    public SpedPisCofins getSpedPisCofins() {
        return spedPisCofins;
    }

    public void setSpedPisCofins(SpedPisCofins spedPisCofins) {
        this.spedPisCofins = spedPisCofins;
    }
}
