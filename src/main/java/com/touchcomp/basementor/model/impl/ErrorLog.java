package com.touchcomp.basementor.model.impl;

/**
 * One problem found by a check, with the number of the check that found it (0 when not given).
 */
public class ErrorLog {

    private final int tipo;
    private final String erro;

    public ErrorLog(int tipo, String erro) {
        this.tipo = tipo;
        this.erro = erro;
    }

    public ErrorLog(String erro) {
        this(0, erro);
    }

    public int getTipo() {
        return tipo;
    }

    public String getErro() {
        return erro;
    }
}
