package com.touchcomp.basementor.constants.enums.pedido;

/**
 * Whether an order is checked against the validation setup when saved.
 */
public enum EnumValidacaoPedido {

    VALIDAR,
    NAO_VALIDAR
}
