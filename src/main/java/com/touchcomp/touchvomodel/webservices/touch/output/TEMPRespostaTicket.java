/*
 * Pairs a local ticket ID with a protocol number in a two-field bean. Both are Long, so either can
 * be null while unset, and no method ties one value to the other.
 */
package com.touchcomp.touchvomodel.webservices.touch.output;

public class TEMPRespostaTicket {

    private Long localTicketID;
    private Long nrProtocolo;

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
}
