package com.touchcomp.basementor.constants.enums.nfe;

/**
 * Status codes of an NF-e or NFC-e, as SEFAZ answers them.
 */
public enum EnumConstNFeStatus {

    AUTORIZADA(100),
    CANCELADA(101),
    DENEGADA(110),
    AUTORIZADA_FORA_PRAZO(150),
    CANCELADA_FORA_DO_PRAZO(151),
    REJ_NFE_DENEGADA_SEFAZ(205);

    private final int value;

    EnumConstNFeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
