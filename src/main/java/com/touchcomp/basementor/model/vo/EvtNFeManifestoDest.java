/*
 * Extends EventoNFe with string fields only: the NF-e key, an event code and a justificativa.
 * There is no entity link to a stored invoice, so the note is identified solely by chaveNFe.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The recipient's answer to an NF-e issued to it: codigoEvento 210200 confirmation, 210210
 * awareness, 210220 unknown operation, 210240 operation not carried out.
 */
@Entity
@Table(name = "EVT_NFE_MANIFESTO_DEST")
public class EvtNFeManifestoDest extends EventoNFe {

    private String chaveNFe;
    private String codigoEvento;
    private String justificativa;

    /**
     * Length 44 sizes the generated column; the setter accepts any string, including null or a key
     * of another length.
     */
    @Column(name = "CHAVE_NFE", length = 44)
    public String getChaveNFe() {
        return chaveNFe;
    }

    public void setChaveNFe(String chaveNFe) {
        this.chaveNFe = chaveNFe;
    }

    /**
     * Held as a string of up to 6 characters, so compare codes with equals, not ==.
     */
    @Column(name = "CODIGO_EVENTO", length = 6)
    public String getCodigoEvento() {
        return codigoEvento;
    }

    public void setCodigoEvento(String codigoEvento) {
        this.codigoEvento = codigoEvento;
    }

    /**
     * Same 255 column size as the cancellation justificativa; no length check is made here.
     */
    @Column(name = "JUSTIFICATIVA", length = 255)
    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }
}
