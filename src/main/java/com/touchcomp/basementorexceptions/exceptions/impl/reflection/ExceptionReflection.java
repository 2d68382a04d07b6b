/*
 * Checked exception that wraps a reflection failure; its message is the cause's toString.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.reflection;

public class ExceptionReflection extends Exception {

    public ExceptionReflection(Throwable cause) {
        super(cause);
    }
}
