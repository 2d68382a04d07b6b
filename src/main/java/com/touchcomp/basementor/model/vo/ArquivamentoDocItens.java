/*
 * Maps ARQUIVAMENTO_DOC_ITENS as a JPA entity: one item under an ArquivamentoDoc, carrying a Short
 * localBDArquivamento value.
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
@Table(name = "ARQUIVAMENTO_DOC_ITENS")
public class ArquivamentoDocItens {

    private Long identificador;
    /**
     * Owns ID_ARQUIVAMENTO_DOC; the parent's itensDoc list is mappedBy this property, so it must
     * be set for an item to be stored as belonging to its document.
     */
    private ArquivamentoDoc arquivamentoDoc;
    /**
     * Boxed Short, so a NULL column reads back as null and unboxing it to a short throws
     * NullPointerException.
     */
    private Short localBDArquivamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_ARQUIVAMENTO_DOC_ITENS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ARQUIVAMENTO_DOC")
    public ArquivamentoDoc getArquivamentoDoc() {
        return arquivamentoDoc;
    }

    public void setArquivamentoDoc(ArquivamentoDoc arquivamentoDoc) {
        this.arquivamentoDoc = arquivamentoDoc;
    }

    @Column(name = "LOCAL_BDARQUIVAMENTO")
    public Short getLocalBDArquivamento() {
        return localBDArquivamento;
    }

    public void setLocalBDArquivamento(Short localBDArquivamento) {
        this.localBDArquivamento = localBDArquivamento;
    }
}
