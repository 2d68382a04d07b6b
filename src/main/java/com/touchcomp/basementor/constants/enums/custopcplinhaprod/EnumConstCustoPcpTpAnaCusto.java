package com.touchcomp.basementor.constants.enums.custopcplinhaprod;

/**
 * How a production line cost is analysed.
 */
public enum EnumConstCustoPcpTpAnaCusto {

    ANALISAR_POR_CELULA
}
