/*
 * Output returned for a BI request. It pairs the serial and both version numbers that
 * TEMPConsultaBICompleto asks by with the control number and the BI's content. Every field is
 * boxed or a String, so a partly filled answer simply leaves the rest null.
 */
package com.touchcomp.touchvomodel.webservices.touch.output;

/**
 * A BI as the support web service hands it out: its XML as hex text, with its version, control
 * number and serial.
 */
public class TEMPBICompleto {

    private String serialBI;
    private Long numeroVersao;
    private Long numeroVersaoRep;
    private String numeroControle;
    /**
     * At two hex characters per byte, this string is twice the size of the exported XML, and it is
     * kept whole in memory.
     */
    private String arquivoBI;

    public String getSerialBI() {
        return serialBI;
    }

    public void setSerialBI(String serialBI) {
        this.serialBI = serialBI;
    }

    public Long getNumeroVersao() {
        return numeroVersao;
    }

    public void setNumeroVersao(Long numeroVersao) {
        this.numeroVersao = numeroVersao;
    }

    public Long getNumeroVersaoRep() {
        return numeroVersaoRep;
    }

    public void setNumeroVersaoRep(Long numeroVersaoRep) {
        this.numeroVersaoRep = numeroVersaoRep;
    }

    public String getNumeroControle() {
        return numeroControle;
    }

    public void setNumeroControle(String numeroControle) {
        this.numeroControle = numeroControle;
    }

    public String getArquivoBI() {
        return arquivoBI;
    }

    public void setArquivoBI(String arquivoBI) {
        this.arquivoBI = arquivoBI;
    }
}
