/*
 * Checked exception whose message is the code's template, formatted by MessageFormat with the
 * given arguments.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.esocial;

import java.text.MessageFormat;

public class ExceptionEsocial extends Exception {

    public ExceptionEsocial(EnumEsocial codigo, Object... args) {
        super(MessageFormat.format(codigo.message, args));
    }
}
