/*
 * JPA entity for table MANUTEN_ROTINAS_PERIODI_PESSOAS holding only a generated Long key. The
 * table and column names are spelled differently from the class name and must match the schema as
 * written.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MANUTEN_ROTINAS_PERIODI_PESSOAS")
public class ManutencaoRotinasPeriodicasPessoas {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_MANUTE_ROTINA_PERIOD_PESSOAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
