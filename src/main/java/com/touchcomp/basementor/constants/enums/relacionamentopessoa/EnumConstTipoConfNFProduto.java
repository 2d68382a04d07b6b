package com.touchcomp.basementor.constants.enums.relacionamentopessoa;

/**
 * Whether a product's items are checked on third-party invoices (TipoConfNFTerceirosProduto.tipo).
 */
public enum EnumConstTipoConfNFProduto {

    CONFERIR((short) 1);

    public final short value;

    EnumConstTipoConfNFProduto(short value) {
        this.value = value;
    }
}
