/*
 * Maps UNIDADE_FEDERATIVA_ORIG_DEST, one row per pairing of an origin and a destination
 * UnidadeFederativa, with an aliquotaICMS value. Both ends point at the same entity type through
 * separate join columns, so a row from A to B says nothing about B to A; that would be a separate
 * row.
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
@Table(name = "UNIDADE_FEDERATIVA_ORIG_DEST")
public class UnidadeFederativaOrigDest {

    private Long identificador;
    /**
     * Origin and destination may hold the same unit, since nothing here forbids it. Both links are
     * lazy proxies until first read.
     */
    private UnidadeFederativa unidadeFedOrigem;
    private UnidadeFederativa unidadeFedDestino;
    private Double aliquotaICMS;

    @Id
    @GeneratedValue
    @Column(name = "ID_UNIDADE_FEDERATIVA_ORIG_DEST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FED_ORIGEM")
    public UnidadeFederativa getUnidadeFedOrigem() {
        return unidadeFedOrigem;
    }

    public void setUnidadeFedOrigem(UnidadeFederativa unidadeFedOrigem) {
        this.unidadeFedOrigem = unidadeFedOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FED_DESTINO")
    public UnidadeFederativa getUnidadeFedDestino() {
        return unidadeFedDestino;
    }

    public void setUnidadeFedDestino(UnidadeFederativa unidadeFedDestino) {
        this.unidadeFedDestino = unidadeFedDestino;
    }

    /**
     * A Double that may be null; no range is enforced here.
     */
    @Column(name = "ALIQUOTA_ICMS")
    public Double getAliquotaICMS() {
        return aliquotaICMS;
    }

    public void setAliquotaICMS(Double aliquotaICMS) {
        this.aliquotaICMS = aliquotaICMS;
    }
}
