package com.touchcomp.touchvomodel.webservices;

/**
 * A web service's answer: status 0 is a refusal told by mensagem; detalhes holds the hex-encoded JSON result.
 */
public class RespostaWebService {

    private Integer codStatus;
    private String mensagem;
    private String detalhes;

    public Integer getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(Integer codStatus) {
        this.codStatus = codStatus;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getDetalhes() {
        return detalhes;
    }

    public void setDetalhes(String detalhes) {
        this.detalhes = detalhes;
    }
}
