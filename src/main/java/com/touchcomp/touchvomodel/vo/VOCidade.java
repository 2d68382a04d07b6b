/*
 * Plain holder for a city's full IBGE code and its name, both carried as text. VOEndereco uses it
 * as its city.
 */
package com.touchcomp.touchvomodel.vo;

public class VOCidade {

    private String codIbgeCompleto;
    private String descricao;

    public String getCodIbgeCompleto() {
        return codIbgeCompleto;
    }

    public void setCodIbgeCompleto(String codIbgeCompleto) {
        this.codIbgeCompleto = codIbgeCompleto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
