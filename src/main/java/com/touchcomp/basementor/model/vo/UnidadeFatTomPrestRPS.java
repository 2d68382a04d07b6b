/*
 * Maps UNIDADE_FAT_TOM_PREST_RPS, joining one TomadorPrestadorRps to one Endereco. Both links are
 * lazy and many-to-one, so several rows may point at the same TomadorPrestadorRps or the same
 * Endereco.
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
@Table(name = "UNIDADE_FAT_TOM_PREST_RPS")
public class UnidadeFatTomPrestRPS {

    private Long identificador;
    private TomadorPrestadorRps tomadorPrestadorRPS;
    private Endereco endereco;

    @Id
    @GeneratedValue
    @Column(name = "ID_UNIDADE_FAT_TOM_PREST_RPS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property name comes from this getter and is tomadorPrestadorRPS, with RPS in capitals
     * while the type is TomadorPrestadorRps, so queries must spell it that way.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TOMADOR_PRESTADOR_RPS")
    public TomadorPrestadorRps getTomadorPrestadorRPS() {
        return tomadorPrestadorRPS;
    }

    public void setTomadorPrestadorRPS(TomadorPrestadorRps tomadorPrestadorRPS) {
        this.tomadorPrestadorRPS = tomadorPrestadorRPS;
    }

    /**
     * Many-to-one, so one Endereco may back several of these rows; it is loaded only when first
     * read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ENDERECO")
    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }
}
