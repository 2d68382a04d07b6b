/*
 * Maps table SPED_CONTABIL_TIPO_DOC as a JPA entity with only a generated primary key, read and
 * written through its getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SPED_CONTABIL_TIPO_DOC")
public class SpedContabilTipoDoc {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_SPED_CONTABIL_TIPO_DOC")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
