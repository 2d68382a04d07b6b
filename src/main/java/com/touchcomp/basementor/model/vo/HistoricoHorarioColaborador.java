/*
 * Maps HISTORICO_HORARIO_COLABORADOR to an entity with just a generated identifier. The
 * persistence provider fills the identifier on persist, and it is accessed through the annotated
 * getter and matching setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "HISTORICO_HORARIO_COLABORADOR")
public class HistoricoHorarioColaborador {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_HISTORICO_HORARIO_COLABORADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
