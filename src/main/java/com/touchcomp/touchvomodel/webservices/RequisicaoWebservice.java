package com.touchcomp.touchvomodel.webservices;

/**
 * A message to a web service: its layout version and its content (hex-encoded JSON).
 */
public class RequisicaoWebservice {

    private Integer versao;
    private String mensagem;

    public Integer getVersao() {
        return versao;
    }

    public void setVersao(Integer versao) {
        this.versao = versao;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
