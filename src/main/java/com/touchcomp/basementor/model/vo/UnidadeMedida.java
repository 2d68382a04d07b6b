/*
 * Maps UNIDADE_MEDIDA to an object holding only a generated id and a sigla.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "UNIDADE_MEDIDA")
public class UnidadeMedida {

    private Long identificador;
    private String sigla;

    @Id
    @GeneratedValue
    @Column(name = "ID_UNIDADE_MEDIDA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is declared, so when the schema is generated the column takes the JPA default
     * width of 255.
     */
    @Column(name = "SIGLA")
    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }
}
