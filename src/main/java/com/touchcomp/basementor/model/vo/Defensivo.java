/*
 * Maps DEFENSIVO, a row with a generated key, a numeroRegMAPA string and an embalagem text, with
 * no relations to other entities.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DEFENSIVO")
public class Defensivo {

    private Long identificador;
    private String numeroRegMAPA;
    private String embalagem;

    @Id
    @GeneratedValue
    @Column(name = "ID_DEFENSIVO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The lengths 50 and 100 below shape generated columns only. Longer strings reach the database
     * without any check in this class.
     */
    @Column(name = "NUMERO_REG_MAPA", length = 50)
    public String getNumeroRegMAPA() {
        return numeroRegMAPA;
    }

    public void setNumeroRegMAPA(String numeroRegMAPA) {
        this.numeroRegMAPA = numeroRegMAPA;
    }

    @Column(name = "EMBALAGEM", length = 100)
    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }
}
