/*
 * Plain holder for a person's legal name and trade name, with contact details in VOComplemento and
 * the address in VOEndereco. Both nested parts start null, unlike the e-mail list inside
 * VOComplemento, so callers must check them before use.
 */
package com.touchcomp.touchvomodel.vo;

public class VOPessoa {

    private String nome;
    private String nomeFantasia;
    private VOComplemento complemento;
    private VOEndereco endereco;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    public VOComplemento getComplemento() {
        return complemento;
    }

    public void setComplemento(VOComplemento complemento) {
        this.complemento = complemento;
    }

    public VOEndereco getEndereco() {
        return endereco;
    }

    public void setEndereco(VOEndereco endereco) {
        this.endereco = endereco;
    }
}
