/*
 * Maps CLASSIFICACAO_CLIENTES to an entity holding just a generated key; Cliente references it
 * lazily through ID_CLASSIFICACAO_CLIENTES.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLASSIFICACAO_CLIENTES")
public class ClassificacaoClientes {

    private Long identificador;

    /**
     * The identifier is null for a new instance until it is persisted or flushed.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_CLASSIFICACAO_CLIENTES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
