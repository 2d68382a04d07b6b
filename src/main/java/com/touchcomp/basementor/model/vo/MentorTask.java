/*
 * JPA entity for table MENTOR_TASK with a generated Long key and a Short ativo column.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MENTOR_TASK")
public class MentorTask {

    private Long identificador;
    private Short ativo;

    @Id
    @GeneratedValue
    @Column(name = "ID_MENTOR_TASK")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * ativo is a boxed Short, so it can be null as well as any stored number; the shown code
     * applies no range and no default.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }
}
