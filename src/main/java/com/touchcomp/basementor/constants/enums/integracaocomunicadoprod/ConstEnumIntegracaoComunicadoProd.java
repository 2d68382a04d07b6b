package com.touchcomp.basementor.constants.enums.integracaocomunicadoprod;

/**
 * How a production report integration posts its entries (IntegracaoComunicadoProducao.tipoIntegracao);
 * any other value posts the stock movement.
 */
public enum ConstEnumIntegracaoComunicadoProd {

    INTEGRACAO_ANALISE_CUSTOS((short) 1);

    public final short value;

    ConstEnumIntegracaoComunicadoProd(short value) {
        this.value = value;
    }
}
