/*
 * Maps OBSERVACAO_PROCESSO_IMPORTACAO as an entity exposing only its generated key; the key column
 * name is cut to 31 characters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OBSERVACAO_PROCESSO_IMPORTACAO")
public class ObservacaoProcessoImportacao {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OBSERVACA_PROCESSO_IMPORTACA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
