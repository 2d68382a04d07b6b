package com.touchcomp.basementor.constants.enums.custopcplinhaprod;

/**
 * What the identifier range of a production line cost selects.
 */
public enum EnumConstTipoPesq {

    PRODUTO
}
