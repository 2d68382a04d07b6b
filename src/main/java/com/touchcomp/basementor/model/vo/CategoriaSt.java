/*
 * Maps CATEGORIA_ST to a JPA entity whose sole property is the generated key ID_CATEGORIA_ST,
 * accessed through its getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CATEGORIA_ST")
public class CategoriaSt {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CATEGORIA_ST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
