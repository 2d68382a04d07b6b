/*
 * Extends EventoNFe with a lazy link to a NotaFiscalPropria and a justificativa text. The id,
 * batch, status and protocol come from the parent, and its row in EVT_NFE_CANCELAMENTO shares the
 * parent's identifier.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "EVT_NFE_CANCELAMENTO")
public class EvtNFeCancelamento extends EventoNFe {

    private NotaFiscalPropria notaFiscalPropria;
    private String justificativa;

    /**
     * The link lives in the subclass table, so it is written to EVT_NFE_CANCELAMENTO, not
     * EVENTO_NFE.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NOTA_FISCAL_PROPRIA")
    public NotaFiscalPropria getNotaFiscalPropria() {
        return notaFiscalPropria;
    }

    public void setNotaFiscalPropria(NotaFiscalPropria notaFiscalPropria) {
        this.notaFiscalPropria = notaFiscalPropria;
    }

    /**
     * Length 255 is the generated column size; this class does not check the text's length.
     */
    @Column(name = "JUSTIFICATIVA", length = 255)
    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }
}
