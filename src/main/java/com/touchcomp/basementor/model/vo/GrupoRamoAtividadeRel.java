/*
 * Maps GRUPO_RAMO_ATIVIDADE_REL to an entity holding just a Long key in
 * ID_GRUPO_RAMO_ATIVIDADE_REL, assigned on persist and exposed through the annotated getter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GRUPO_RAMO_ATIVIDADE_REL")
public class GrupoRamoAtividadeRel {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_GRUPO_RAMO_ATIVIDADE_REL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
