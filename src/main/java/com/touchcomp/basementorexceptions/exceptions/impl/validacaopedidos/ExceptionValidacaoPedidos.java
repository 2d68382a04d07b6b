/*
 * Checked exception with a message, used to refuse an order during release validation.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.validacaopedidos;

public class ExceptionValidacaoPedidos extends Exception {

    public ExceptionValidacaoPedidos(String message) {
        super(message);
    }
}
