/*
 * Join entity for table NATUREZA_OPERACAO_MOD_FISCAL. Each row pairs one NaturezaOperacao with one
 * ModeloFiscal under its own generated key rather than a composite key made of the two links.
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
@Table(name = "NATUREZA_OPERACAO_MOD_FISCAL")
public class NaturezaOperacaoModFiscal {

    private Long identificador;
    private NaturezaOperacao naturezaOperacao;
    private ModeloFiscal modeloFiscal;

    /**
     * Because the key is surrogate, nothing in this mapping stops the same pair from being stored
     * twice; any uniqueness comes from the database or from callers.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_NATUREZA_OPERACAO_MOD_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Both links are lazy and uncascaded, so each referenced row must exist before this one is
     * saved, and reading them needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NATUREZA_OPERACAO")
    public NaturezaOperacao getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(NaturezaOperacao naturezaOperacao) {
        this.naturezaOperacao = naturezaOperacao;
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
