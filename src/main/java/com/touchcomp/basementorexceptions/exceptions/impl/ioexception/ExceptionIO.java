/*
 * Checked exception that wraps a cause; its message is the cause's toString.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.ioexception;

public class ExceptionIO extends Exception {

    public ExceptionIO(Throwable cause) {
        super(cause);
    }
}
