/*
 * Input of a request for a complete BI, which names the BI by its serial together with
 * numeroVersao and numeroVersaoRep. Both versions are boxed Longs, so either may be absent.
 */
package com.touchcomp.touchvomodel.webservices.touch.input;

public class TEMPConsultaBICompleto {

    private String serialBI;
    private Long numeroVersaoRep;
    private Long numeroVersao;

    public String getSerialBI() {
        return serialBI;
    }

    public void setSerialBI(String serialBI) {
        this.serialBI = serialBI;
    }

    public Long getNumeroVersaoRep() {
        return numeroVersaoRep;
    }

    public void setNumeroVersaoRep(Long numeroVersaoRep) {
        this.numeroVersaoRep = numeroVersaoRep;
    }

    public Long getNumeroVersao() {
        return numeroVersao;
    }

    public void setNumeroVersao(Long numeroVersao) {
        this.numeroVersao = numeroVersao;
    }
}
