/*
 * Maps HISTORICO_PADRAO to an entity with a generated key and one free-text description column.
 * The annotations sit on the getters, so JPA uses property access: each persisted value goes
 * through a getter/setter pair rather than the field directly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "HISTORICO_PADRAO")
public class HistoricoPadrao {

    private Long identificador;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_HISTORICO_PADRAO")
    public Long getIdentificador() {
        return identificador;
    }

    /**
     * Application code normally leaves this null on new rows, and the provider assigns the key
     * when the row is persisted.
     */
    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is given, so the provider's default column length applies when the schema is
     * generated; the setter itself does not check length.
     */
    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
