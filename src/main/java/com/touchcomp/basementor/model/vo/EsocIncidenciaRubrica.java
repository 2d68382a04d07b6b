/*
 * Maps one row of ESOC_INCIDENCIA_RUBRICA to a generated numeric key and a code string. The
 * annotations sit on the getters, so JPA reads and writes both values through the getter and
 * setter pairs.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_INCIDENCIA_RUBRICA")
public class EsocIncidenciaRubrica {

    private Long identificador;
    private String codigo;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_INCIDENCIA_RUBRICA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
