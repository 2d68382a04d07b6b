/*
 * Maps the GRUPO table, exposing its ID_GRUPO key twice: once as the generated identifier and once
 * as the read-only idGrupo.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO")
public class Grupo {

    private Long identificador;
    private Long idGrupo;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This property maps the same column as the identifier. Because it is neither inserted nor
     * updated, setting it never changes the row; its value comes only from what is loaded.
     */
    @Column(name = "ID_GRUPO", insertable = false, updatable = false)
    public Long getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(Long idGrupo) {
        this.idGrupo = idGrupo;
    }
}
