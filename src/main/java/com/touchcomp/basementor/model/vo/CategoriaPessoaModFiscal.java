/*
 * Maps CATEGORIA_PESSOA_MOD_FISCAL to a JPA link entity: each row pairs one CategoriaPessoa with
 * one ModeloFiscal through two foreign-key columns. Both references are loaded lazily, and state
 * is reached through the annotated getters.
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
@Table(name = "CATEGORIA_PESSOA_MOD_FISCAL")
public class CategoriaPessoaModFiscal {

    private Long identificador;
    private CategoriaPessoa categoriaPessoa;
    private ModeloFiscal modeloFiscal;

    @Id
    @GeneratedValue
    @Column(name = "ID_CATEGORIA_PESSOA_MOD_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * No unique constraint is declared on the table here, so the mapping itself lets the same
     * CategoriaPessoa and ModeloFiscal pair appear in several rows. Either reference may also be
     * left null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CATEGORIA_PESSOA")
    public CategoriaPessoa getCategoriaPessoa() {
        return categoriaPessoa;
    }

    public void setCategoriaPessoa(CategoriaPessoa categoriaPessoa) {
        this.categoriaPessoa = categoriaPessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_FISCAL")
    public ModeloFiscal getModeloFiscal() {
        return modeloFiscal;
    }

    public void setModeloFiscal(ModeloFiscal modeloFiscal) {
        this.modeloFiscal = modeloFiscal;
    }
}
