/*
 * JPA entity for UNIDADE_FAT_CLIENTE that describes one entry of a Cliente, with its own
 * DESCRICAO, INSCRICAO_ESTADUAL, Endereco and a UNIDADE_FAT_PADRAO value. References are lazy, and
 * all state passes through the annotated getters.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "UNIDADE_FAT_CLIENTE")
public class UnidadeFatCliente {

    private Long identificador;
    private Cliente cliente;
    /**
     * Boxed Short, stored as given. This class does not check it against other rows of the same
     * Cliente.
     */
    private Short unidadeFatPadrao;
    private String descricao;
    private String inscricaoEstadual;
    private Endereco endereco;

    @Id
    @GeneratedValue
    @Column(name = "ID_UNIDADE_FAT_CLIENTE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE")
    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Column(name = "UNIDADE_FAT_PADRAO")
    public Short getUnidadeFatPadrao() {
        return unidadeFatPadrao;
    }

    public void setUnidadeFatPadrao(Short unidadeFatPadrao) {
        this.unidadeFatPadrao = unidadeFatPadrao;
    }

    /**
     * This length = 100, and the length = 20 on INSCRICAO_ESTADUAL, size the columns when the
     * schema is generated. Longer strings are not cut here, so the database decides whether to
     * reject or truncate them.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "INSCRICAO_ESTADUAL", length = 20)
    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String inscricaoEstadual) {
        this.inscricaoEstadual = inscricaoEstadual;
    }

    /**
     * One-to-one owned by this row through ID_ENDERECO, with no cascade. The Endereco must already
     * be persisted before this row is flushed.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ENDERECO")
    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }
}
