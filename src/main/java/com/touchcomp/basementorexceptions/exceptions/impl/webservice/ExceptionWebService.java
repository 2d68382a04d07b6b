/*
 * Checked exception that carries only a message, with no cause.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.webservice;

public class ExceptionWebService extends Exception {

    public ExceptionWebService(String message) {
        super(message);
    }
}
