/*
 * Plain holder for one e-mail address of a person, with a description and an active marker. The
 * marker is a Short, not a boolean.
 */
package com.touchcomp.touchvomodel.vo;

public class VOEmailPessoa {

    /**
     * Boxed, so it may be null. No values for it are defined here.
     */
    private Short ativo;
    private String descricao;
    private String email;

    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
