/*
 * Maps ANO13O_SALARIO with only a generated identifier, so an instance carries no data beyond its
 * key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ANO13O_SALARIO")
public class Ano13oSalario {

    private Long identificador;

    /**
     * Null until the provider assigns it on persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ANO13O_SALARIO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
