/*
 * JPA entity for table MANUTE_VALORES_PERC_ADD_SALARIO holding only a generated Long key. No id
 * strategy is named, so the provider chooses how the value is generated.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MANUTE_VALORES_PERC_ADD_SALARIO")
public class ManutencaoValoresPercAddSalario {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_MANUT_VALORE_PERC_ADD_SALARI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
