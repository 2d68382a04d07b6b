/*
 * Maps rows of TIPO_TRIBUTACAO_ITEM_CP_FISCAL to an entity with a generated key, a numeric flag, a
 * description and a short label. All four are accessed by the provider through the annotated
 * getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_TRIBUTACAO_ITEM_CP_FISCAL")
public class TipoTributacaoItemCPFiscal {

    private Long identificador;
    private Short tributado;
    private String descricao;
    private String sigla;

    /**
     * The key column is spelled ID_TIPO_TRIBUTAC_ITEM_CP_FISCAL, not the table name with an ID_
     * prefix, so any rename must still match the database column exactly.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_TRIBUTAC_ITEM_CP_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Kept as a Short, not a Boolean: the class puts no limit on the stored number, and null stays
     * distinct from every value.
     */
    @Column(name = "TRIBUTADO")
    public Short getTributado() {
        return tributado;
    }

    public void setTributado(Short tributado) {
        this.tributado = tributado;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * length = 5 matters only to generated schema; nothing here trims or rejects a longer label.
     */
    @Column(name = "SIGLA", length = 5)
    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }
}
