/*
 * Pairs the single ticket status, ABERTO, with the short code 0 that is stored for it.
 */
package com.touchcomp.basementor.constants.enums.ticketfiscal;

/**
 * Status of a TicketFiscal.
 */
public enum EnumConstTicketFiscalStatus {

    ABERTO((short) 0);

    public final short value;

    EnumConstTicketFiscalStatus(short value) {
        this.value = value;
    }
}
