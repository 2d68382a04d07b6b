/*
 * Maps table SITUACAO_COBRANCA as a JPA entity with a generated key, a description and a short
 * type value, all read and written by JPA through the getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SITUACAO_COBRANCA")
public class SituacaoCobranca {

    private Long identificador;
    private String descricao;
    private Short tipoCobranca;

    @Id
    @GeneratedValue
    @Column(name = "ID_SITUACAO_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is given, so generated DDL falls back to the provider's default column size.
     */
    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The wrapper type lets the column hold null, and nothing here limits which values are stored.
     */
    @Column(name = "TIPO_COBRANCA")
    public Short getTipoCobranca() {
        return tipoCobranca;
    }

    public void setTipoCobranca(Short tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
    }
}
