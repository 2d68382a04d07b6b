/*
 * Maps CONVERSOR_EXPRESSOES_DINAMICO to an entity with a generated key and one text column,
 * OBSERVACAO, declared with a length of 2000.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An expression whose ${aux:...} and ${field:...} tokens are valued before it is evaluated.
 */
@Entity
@Table(name = "CONVERSOR_EXPRESSOES_DINAMICO")
public class ConversorExpressoesDinamico {

    private Long identificador;
    private String observacao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONVERSOR_EXP_DINAMICO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * length = 2000 only shapes generated DDL. Nothing in this class checks a value's length, so
     * any longer string is limited only by the actual database column.
     */
    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
