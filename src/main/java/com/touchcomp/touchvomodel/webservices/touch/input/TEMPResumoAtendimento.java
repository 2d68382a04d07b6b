/*
 * Input that summarises a case by its protocol number, with a remark and a Short score. Unlike
 * TEMPNotaTicket it has no local ticket ID, so the protocol number alone names the case.
 */
package com.touchcomp.touchvomodel.webservices.touch.input;

public class TEMPResumoAtendimento {

    private Long nrProtocolo;
    private String observacao;
    private Short nota;

    public Long getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(Long nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Short getNota() {
        return nota;
    }

    public void setNota(Short nota) {
        this.nota = nota;
    }
}
