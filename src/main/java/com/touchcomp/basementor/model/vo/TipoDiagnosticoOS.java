/*
 * Maps table TIPO_DIAGNOSTICO_OS as a JPA entity that holds only a generated primary key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_DIAGNOSTICO_OS")
public class TipoDiagnosticoOS {

    private Long identificador;

    /**
     * The mapping sits on the getter, so JPA uses property access and stores the key through this
     * getter and setter pair.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_DIAGNOSTICO_OS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
