/*
 * Entity for table NATUREZA_REQUISICAO with a generated key, a description and a Short setting.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "NATUREZA_REQUISICAO")
public class NaturezaRequisicao {

    private Long identificador;
    private String descricao;
    private Short contabilizavel;

    @Id
    @GeneratedValue
    @Column(name = "ID_NATUREZA_REQUISICAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No length is set, so the column defaults to 255 characters under schema generation.
     */
    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Boxed Short: a NULL column loads as null, and unboxing it without a check throws
     * NullPointerException.
     */
    @Column(name = "CONTABILIZAVEL")
    public Short getContabilizavel() {
        return contabilizavel;
    }

    public void setContabilizavel(Short contabilizavel) {
        this.contabilizavel = contabilizavel;
    }
}
