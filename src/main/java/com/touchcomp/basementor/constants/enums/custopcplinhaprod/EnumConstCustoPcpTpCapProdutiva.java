package com.touchcomp.basementor.constants.enums.custopcplinhaprod;

/**
 * Where a production line cost takes the productive capacity from.
 */
public enum EnumConstCustoPcpTpCapProdutiva {

    TP_ANAL_CAP_PROD_ROTEIRO_PROD
}
