/*
 * Extends EventoNFe with a lazy link to a NotaFiscalPropria and a separate protocol timestamp,
 * stored in EVT_NFE_EPEC under the parent's identifier.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EVT_NFE_EPEC")
public class EvtNFeEpec extends EventoNFe {

    private NotaFiscalPropria notaFiscalPropria;
    private Date dataHoraProt;

    /**
     * Fetched only when first read, inside an open persistence context.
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
     * Kept apart from the inherited dataEvento. Both are TIMESTAMP, so the two values can differ
     * down to the time of day.
     */
    @Column(name = "DATA_HORA_PROT")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataHoraProt() {
        return dataHoraProt;
    }

    public void setDataHoraProt(Date dataHoraProt) {
        this.dataHoraProt = dataHoraProt;
    }
}
