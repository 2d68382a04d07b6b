/*
 * Maps CONSULTA_N_FE_DEST_N_FE, pairing a 44-character key text with a SituacaoManifestoNFe. That
 * SituacaoManifestoNFe is referenced through ID_SITUACAO_MANIFESTO_N_FE and loaded only on first
 * access.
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
@Table(name = "CONSULTA_N_FE_DEST_N_FE")
public class ConsultaNFeDestNFe {

    private Long identificador;
    private String chNFe;
    private SituacaoManifestoNFe situacaoManifestoNFe;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONSULTA_N_FE_DEST_N_FE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Kept as a String so the full value, leading zeros included, round-trips unchanged within the
     * 44-character column.
     */
    @Column(name = "CH_NFE", length = 44)
    public String getChNFe() {
        return chNFe;
    }

    public void setChNFe(String chNFe) {
        this.chNFe = chNFe;
    }

    /**
     * Changing this reference rewrites ID_SITUACAO_MANIFESTO_N_FE. The referenced row itself is
     * never saved or deleted through this one, because no cascade is set.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_MANIFESTO_N_FE")
    public SituacaoManifestoNFe getSituacaoManifestoNFe() {
        return situacaoManifestoNFe;
    }

    public void setSituacaoManifestoNFe(SituacaoManifestoNFe situacaoManifestoNFe) {
        this.situacaoManifestoNFe = situacaoManifestoNFe;
    }
}
