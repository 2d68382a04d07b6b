/*
 * Maps PARAM_IMPORTACAO_NFE_PROPRIA as a flat row of four lazily loaded many-to-one references
 * plus a generated key. It owns no collections and cascades nothing, so the NaturezaOperacao,
 * ModeloFiscal, ModeloDocFiscal and SituacaoDocumento it points to must already be persisted
 * before it is saved.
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

/**
 * What an own NF-e read from its XML is recorded with: nature, fiscal model, document model and
 * situation.
 */
@Entity
@Table(name = "PARAM_IMPORTACAO_NFE_PROPRIA")
public class ParametrizacaoImportacaoNfePropria {

    private Long identificador;
    private NaturezaOperacao naturezaOperacao;
    private ModeloFiscal modeloFiscal;
    private ModeloDocFiscal modeloDocFiscal;
    private SituacaoDocumento situacaoDocumento;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAM_IMPORTACAO_NFE_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Reading a related entity returns a proxy whose fields load on first use, so touch them while
     * the persistence context is open.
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

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_DOC_FISCAL")
    public ModeloDocFiscal getModeloDocFiscal() {
        return modeloDocFiscal;
    }

    public void setModeloDocFiscal(ModeloDocFiscal modeloDocFiscal) {
        this.modeloDocFiscal = modeloDocFiscal;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_DOCUMENTO")
    public SituacaoDocumento getSituacaoDocumento() {
        return situacaoDocumento;
    }

    /**
     * Accepts null, and with the default optional mapping the column is then written as null.
     */
    public void setSituacaoDocumento(SituacaoDocumento situacaoDocumento) {
        this.situacaoDocumento = situacaoDocumento;
    }
}
