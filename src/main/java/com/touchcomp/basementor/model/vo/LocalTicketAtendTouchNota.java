/*
 * Entity persisted in LOCAL_TICKET_ATEND_TOUCH_NOTA, holding a short numeric score, a free-text
 * note of up to 2000 characters and a numeric receipt value. It declares no associations, so a row
 * is loaded and saved without touching other tables.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The rating given to a ticket, with the receipt number of its sending.
 */
@Entity
@Table(name = "LOCAL_TICKET_ATEND_TOUCH_NOTA")
public class LocalTicketAtendTouchNota {

    private Long identificador;
    private Short notaAtendimento;
    private String observacao;
    private Long nrReciboMsg;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOCAL_TICKET_ATEND_NOTA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored as Short, so values range from -32768 to 32767. No bounds are enforced here, and null
     * means no score was set.
     */
    @Column(name = "NOTA_ATENDIMENTO")
    public Short getNotaAtendimento() {
        return notaAtendimento;
    }

    public void setNotaAtendimento(Short notaAtendimento) {
        this.notaAtendimento = notaAtendimento;
    }

    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * The numeric type means any leading zeros in a receipt value are not kept.
     */
    @Column(name = "NR_RECIBO_MSG")
    public Long getNrReciboMsg() {
        return nrReciboMsg;
    }

    public void setNrReciboMsg(Long nrReciboMsg) {
        this.nrReciboMsg = nrReciboMsg;
    }
}
