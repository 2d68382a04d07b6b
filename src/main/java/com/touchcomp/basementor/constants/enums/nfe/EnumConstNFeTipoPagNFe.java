package com.touchcomp.basementor.constants.enums.nfe;

/**
 * Payment types of an NF-e or NFC-e (tPag).
 */
public enum EnumConstNFeTipoPagNFe {

    DINHEIRO("01"),
    CARTAO_CREDITO("03"),
    CARTAO_DEBITO("04");

    private final String codigo;

    EnumConstNFeTipoPagNFe(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigo() {
        return codigo;
    }
}
