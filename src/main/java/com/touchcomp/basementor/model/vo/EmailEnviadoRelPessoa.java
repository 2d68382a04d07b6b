/*
 * Maps EMAIL_ENVIADO_REL_PESSOA as a standalone row that holds an email string under a generated
 * key, with no associations and with mapping read from the getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EMAIL_ENVIADO_REL_PESSOA")
public class EmailEnviadoRelPessoa {

    private Long identificador;
    private String email;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMAIL_ENVIADO_REL_PESSOA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is given, so schema generation uses the JPA default of 255 characters.
     */
    @Column(name = "EMAIL")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
