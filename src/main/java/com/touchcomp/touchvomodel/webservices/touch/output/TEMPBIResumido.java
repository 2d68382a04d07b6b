/*
 * Carries one BI version row (a serial, two version numbers and four Short flags) as a bean whose
 * getters and setters pass values straight through, with no checks or conversions. Every field is
 * null until its setter runs, and the class needs no order of calls. A caller reading a flag
 * therefore has to handle null as well as whatever numbers the sender put there.
 */
package com.touchcomp.touchvomodel.webservices.touch.output;

/**
 * A published version of the repository, with the inactive flags of its import, repository and version.
 */
public class TEMPBIResumido {

    /**
     * Stored exactly as given; nothing in this class trims, validates or compares it.
     */
    private String serialBI;
    /**
     * Kept separate from numeroVersao, and each is set and read on its own; no method here keeps
     * the two consistent.
     */
    private Long numeroVersaoRep;
    private Long numeroVersao;
    /**
     * This field, the other two inativo fields and versaoBIPadraoCliente are Shorts, not booleans,
     * so each can hold null or any short value. Nothing here limits them to 0 and 1.
     */
    private Short inativoImportacaoBI;
    private Short inativoRep;
    private Short inativoVersao;
    private Short versaoBIPadraoCliente;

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

    public Short getInativoImportacaoBI() {
        return inativoImportacaoBI;
    }

    public void setInativoImportacaoBI(Short inativoImportacaoBI) {
        this.inativoImportacaoBI = inativoImportacaoBI;
    }

    public Short getInativoRep() {
        return inativoRep;
    }

    public void setInativoRep(Short inativoRep) {
        this.inativoRep = inativoRep;
    }

    public Short getInativoVersao() {
        return inativoVersao;
    }

    public void setInativoVersao(Short inativoVersao) {
        this.inativoVersao = inativoVersao;
    }

    public Short getVersaoBIPadraoCliente() {
        return versaoBIPadraoCliente;
    }

    public void setVersaoBIPadraoCliente(Short versaoBIPadraoCliente) {
        this.versaoBIPadraoCliente = versaoBIPadraoCliente;
    }
}
