/*
 * Reports the outcome of inserting a user: a success flag, a register number and free-text notes,
 * each a plain bean property with no logic between them.
 */
package com.touchcomp.touchvomodel.webservices.touch.output;

public class TEMPRespostaUsuario {

    /**
     * A Short rather than a boolean, so it can be null or any short value; nothing here fixes
     * which value means success.
     */
    private Short inseridoAtSucesso;
    private Long registroUsuarioTouch;
    private String observacoes;

    public Short getInseridoAtSucesso() {
        return inseridoAtSucesso;
    }

    public void setInseridoAtSucesso(Short inseridoAtSucesso) {
        this.inseridoAtSucesso = inseridoAtSucesso;
    }

    public Long getRegistroUsuarioTouch() {
        return registroUsuarioTouch;
    }

    public void setRegistroUsuarioTouch(Long registroUsuarioTouch) {
        this.registroUsuarioTouch = registroUsuarioTouch;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }
}
