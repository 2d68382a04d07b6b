/*
 * Checked exception with a message and a cause, and the cause may be null.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence;

public class ExceptionBuildBI extends Exception {

    public ExceptionBuildBI(String message, Throwable cause) {
        super(message, cause);
    }
}
