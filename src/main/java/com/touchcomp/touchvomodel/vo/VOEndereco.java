/*
 * Plain holder for a postal address, with the city given as a nested VOCidade rather than as text.
 * The street number and postal code are strings, so leading zeros and values such as 12A are kept
 * as typed.
 */
package com.touchcomp.touchvomodel.vo;

public class VOEndereco {

    private String logradouro;
    private String cep;
    private String complemento;
    private String numero;
    private String bairro;
    /**
     * Null until it is set, so code reading the city's code must check it first.
     */
    private VOCidade cidade;

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public VOCidade getCidade() {
        return cidade;
    }

    public void setCidade(VOCidade cidade) {
        this.cidade = cidade;
    }
}
