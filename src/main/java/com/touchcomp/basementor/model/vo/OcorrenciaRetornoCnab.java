/*
 * Maps OCORRENCIA_RETORNO_CNAB as an entity holding a code, a description and a baixarTitulo flag
 * under one LayoutCobranca. The layout is reached through a lazy, non-cascading many-to-one, so
 * many occurrences can share a layout.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "OCORRENCIA_RETORNO_CNAB")
public class OcorrenciaRetornoCnab {

    private Long identificador;
    private LayoutCobranca layoutCobranca;
    private String codigo;
    private String descricao;
    private Short baixarTitulo;

    @Id
    @GeneratedValue
    @Column(name = "ID_OCORRENCIA_RETORNO_CNAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LAYOUT_COBRANCA")
    public LayoutCobranca getLayoutCobranca() {
        return layoutCobranca;
    }

    public void setLayoutCobranca(LayoutCobranca layoutCobranca) {
        this.layoutCobranca = layoutCobranca;
    }

    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Column(name = "DESCRICAO")
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Stored as a nullable Short; this class gives the values no meaning. Unboxing a null into
     * short throws NullPointerException, so callers must check for null first.
     */
    @Column(name = "BAIXAR_TITULO")
    public Short getBaixarTitulo() {
        return baixarTitulo;
    }

    public void setBaixarTitulo(Short baixarTitulo) {
        this.baixarTitulo = baixarTitulo;
    }
}
