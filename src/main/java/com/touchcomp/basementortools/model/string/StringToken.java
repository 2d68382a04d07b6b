package com.touchcomp.basementortools.model.string;

import java.util.Objects;

/**
 * A placeholder found in a text (ToolString.getReplaceTokens): its key, the text between the
 * delimiters, and the value that ToolString.build puts in its place.
 */
public class StringToken {

    private String chave;
    private String valor;

    public StringToken(String chave) {
        this.chave = chave;
    }

    public String getChave() {
        return chave;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringToken && Objects.equals(chave, ((StringToken) obj).chave);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(chave);
    }

    @Override
    public String toString() {
        return chave;
    }
}
