package com.touchcomp.basementor.constants.enums.confnfterceiros;

/**
 * How the items of a third-party invoice are checked (OpcoesCompraSuprimentos.tipoConfNFTerceirosItens).
 */
public enum EnumConstTipoConfNFTercItens {

    CONF_CADASTRO_PROD((short) 1);

    public final short value;

    EnumConstTipoConfNFTercItens(short value) {
        this.value = value;
    }
}
