/*
 * Input that rates a ticket. It names the ticket by its local ID and protocol number and carries a
 * Short score and a free-text remark.
 */
package com.touchcomp.touchvomodel.webservices.touch.input;

public class TEMPNotaTicket {

    private Long localTicketID;
    private Long nrProtocolo;
    private Short nota;
    private String observacao;

    public Long getLocalTicketID() {
        return localTicketID;
    }

    public void setLocalTicketID(Long localTicketID) {
        this.localTicketID = localTicketID;
    }

    public Long getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(Long nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }

    /**
     * No range is checked here, so any limit on the score must be enforced by whoever reads it.
     */
    public Short getNota() {
        return nota;
    }

    public void setNota(Short nota) {
        this.nota = nota;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
