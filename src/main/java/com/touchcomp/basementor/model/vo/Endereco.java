/*
 * Persists an address in ENDERECO as five text columns and a link to a Cidade: logradouro, numero,
 * complemento, bairro and cep. Annotations on the getters give JPA property access through each
 * getter and setter pair. Each text column is nullable, and the setters do no checking, so a value
 * longer than its declared length is not caught here and its fate is decided by the database on
 * flush.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ENDERECO")
public class Endereco {

    private Long identificador;
    private String logradouro;
    private String numero;
    private String complemento;
    private String bairro;
    private String cep;
    private Cidade cidade;

    @Id
    @GeneratedValue
    @Column(name = "ID_ENDERECO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The lengths here and below (150, 20, 100, 100, 10) only take effect when the schema is
     * generated from these mappings.
     */
    @Column(name = "LOGRADOURO", length = 150)
    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    /**
     * Kept as text of length 20 rather than a number, so values with letters or leading zeros are
     * stored unchanged.
     */
    @Column(name = "NUMERO", length = 20)
    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    @Column(name = "COMPLEMENTO", length = 100)
    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    @Column(name = "BAIRRO", length = 100)
    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    @Column(name = "CEP", length = 10)
    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    /**
     * Many addresses can share one Cidade through ID_CIDADE, and the city is only loaded lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CIDADE")
    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }
}
