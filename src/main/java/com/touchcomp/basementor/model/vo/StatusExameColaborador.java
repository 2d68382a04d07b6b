/*
 * Maps table STATUS_EXAME_COLABORADOR as a JPA entity that carries only a generated primary key,
 * read and written through its getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "STATUS_EXAME_COLABORADOR")
public class StatusExameColaborador {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_STATUS_EXAME_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
