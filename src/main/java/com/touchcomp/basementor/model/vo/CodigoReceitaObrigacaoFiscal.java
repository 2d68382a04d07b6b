/*
 * Maps CODIGO_RECEITA_OBRIGACAO_FISCAL, a code row with tipoApuracao and ativo stored as raw Short
 * values. Each row is linked many-to-many to the UnidadeFederativa rows it applies to through the
 * join table CODIGO_REC_OBRIG_FISCAL_UF.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CODIGO_RECEITA_OBRIGACAO_FISCAL")
public class CodigoReceitaObrigacaoFiscal {

    private Long identificador;
    /**
     * Starts empty, so a new instance returns an empty list rather than null and can be filled by
     * adding to it.
     */
    private List<UnidadeFederativa> unidadeFederativas = new ArrayList<>();
    private Short tipoApuracao;
    private Short ativo;

    @Id
    @GeneratedValue
    @Column(name = "ID_CODIGO_RECEIT_OBRIGAC_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side owns the join table, so adding or removing entries in this list is what inserts or
     * deletes link rows. No cascade is declared, so each UnidadeFederativa must already exist.
     */
    @ManyToMany
    @JoinTable(name = "CODIGO_REC_OBRIG_FISCAL_UF",
            joinColumns = @JoinColumn(name = "ID_CODIGO_RECEIT_OBRIGAC_FISCAL"),
            inverseJoinColumns = @JoinColumn(name = "ID_UNIDADE_FEDERATIVA"))
    public List<UnidadeFederativa> getUnidadeFederativas() {
        return unidadeFederativas;
    }

    public void setUnidadeFederativas(List<UnidadeFederativa> unidadeFederativas) {
        this.unidadeFederativas = unidadeFederativas;
    }

    @Column(name = "TIPO_APURACAO")
    public Short getTipoApuracao() {
        return tipoApuracao;
    }

    public void setTipoApuracao(Short tipoApuracao) {
        this.tipoApuracao = tipoApuracao;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }
}
