/*
 * Checked exception that wraps a cause; its message is the cause's toString.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.decoder;

public class ExceptionDecodeHexString64 extends Exception {

    public ExceptionDecodeHexString64(Throwable cause) {
        super(cause);
    }
}
