/*
 * Maps CIDADE to a JPA entity holding a description, a postal code string, two code strings, a
 * last-update timestamp and a lazily loaded reference to UnidadeFederativa. The provider uses
 * property access through the annotated getters. Nothing in this class derives one code from the
 * other or fills the timestamp; callers set each value themselves.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CIDADE")
public class Cidade {

    private Long identificador;
    private String codIbgeCompleto;
    private String cep;
    private Date dataAtualizacao;
    private UnidadeFederativa uf;
    private String codIbge;
    private String descricao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CIDADE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * COD_IBGE_COMPLETO and COD_IBGE are separate columns, both sized 10 in generated DDL. The
     * class keeps them independent, so they can disagree or be null.
     */
    @Column(name = "COD_IBGE_COMPLETO", length = 10)
    public String getCodIbgeCompleto() {
        return codIbgeCompleto;
    }

    public void setCodIbgeCompleto(String codIbgeCompleto) {
        this.codIbgeCompleto = codIbgeCompleto;
    }

    /**
     * The postal code is held as a String of declared length 10, which keeps any leading zeros or
     * separators exactly as set.
     */
    @Column(name = "CEP", length = 10)
    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    /**
     * TIMESTAMP keeps both date and time, unlike the DATE-only columns of the cheque entities.
     */
    @Column(name = "DATA_ATUALIZACAO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(Date dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    /**
     * The property is named uf, its type is UnidadeFederativa, and it joins through
     * ID_UNIDADE_FEDERATIVA. JPQL navigates it as uf.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UNIDADE_FEDERATIVA")
    public UnidadeFederativa getUf() {
        return uf;
    }

    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    @Column(name = "COD_IBGE", length = 10)
    public String getCodIbge() {
        return codIbge;
    }

    public void setCodIbge(String codIbge) {
        this.codIbge = codIbge;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
