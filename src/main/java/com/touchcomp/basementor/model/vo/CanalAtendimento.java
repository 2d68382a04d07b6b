/*
 * Maps a CANAL_ATENDIMENTO row that carries only its generated key. JPA accesses the key through
 * the annotated getter and its setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CANAL_ATENDIMENTO")
public class CanalAtendimento {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_CANAL_ATENDIMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
