/*
 * Maps CLASSIFICACAO_MODULO to an entity with only a generated primary key.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLASSIFICACAO_MODULO")
public class ClassificacaoModulo {

    private Long identificador;

    /**
     * A new instance has a null key until the provider generates one on persist.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_CLASSIFICACAO_MODULO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
