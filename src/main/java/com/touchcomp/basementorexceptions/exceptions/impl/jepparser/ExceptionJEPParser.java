/*
 * Checked exception with a message; the expression evaluator passes that message on in
 * ExceptionAvaliadorExpressoes.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.jepparser;

public class ExceptionJEPParser extends Exception {

    public ExceptionJEPParser(String message) {
        super(message);
    }
}
