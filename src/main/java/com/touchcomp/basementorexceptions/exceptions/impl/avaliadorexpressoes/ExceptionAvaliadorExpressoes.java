/*
 * Checked exception with only a message, raised when evaluating an expression fails.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes;

public class ExceptionAvaliadorExpressoes extends Exception {

    public ExceptionAvaliadorExpressoes(String message) {
        super(message);
    }
}
