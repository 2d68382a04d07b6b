/*
 * JPA entity for table METODO_ENSAIO holding only a generated Long key, read and written through
 * the annotated getter and its setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "METODO_ENSAIO")
public class MetodoEnsaio {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_METODO_ENSAIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
