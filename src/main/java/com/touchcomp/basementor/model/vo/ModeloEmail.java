/*
 * JPA entity for table MODELO_EMAIL holding a generated key, an email title and the template body
 * as raw bytes.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

@Entity
@Table(name = "MODELO_EMAIL")
public class ModeloEmail {

    private Long identificador;
    private byte[] modelo;
    private String tituloEmail;

    @Id
    @GeneratedValue
    @Column(name = "ID_MODELO_EMAIL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Lob
    @Column(name = "MODELO")
    public byte[] getModelo() {
        return modelo;
    }

    public void setModelo(byte[] modelo) {
        this.modelo = modelo;
    }

    @Column(name = "TITULO_EMAIL")
    public String getTituloEmail() {
        return tituloEmail;
    }

    public void setTituloEmail(String tituloEmail) {
        this.tituloEmail = tituloEmail;
    }
}
