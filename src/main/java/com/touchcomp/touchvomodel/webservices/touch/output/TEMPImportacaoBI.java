/*
 * Holds the serial, control number and description of one BI import as three String bean
 * properties. Values go in and out unchanged, and each stays null until its setter is called.
 */
package com.touchcomp.touchvomodel.webservices.touch.output;

/**
 * A BI import the repository has for a nodo.
 */
public class TEMPImportacaoBI {

    private String serialBI;
    /**
     * Held as a String, so leading zeros and any non-digit characters survive exactly as supplied.
     */
    private String numeroControle;
    private String descricao;

    public String getSerialBI() {
        return serialBI;
    }

    public void setSerialBI(String serialBI) {
        this.serialBI = serialBI;
    }

    public String getNumeroControle() {
        return numeroControle;
    }

    public void setNumeroControle(String numeroControle) {
        this.numeroControle = numeroControle;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
