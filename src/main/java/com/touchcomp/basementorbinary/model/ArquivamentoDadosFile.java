/*
 * JPA entity for table ARQUIVAMENTO_DADOS_FILE that keeps the content of one archived document
 * item as large text. It refers to the item only by its numeric identifier, with no entity
 * relation.
 */
package com.touchcomp.basementorbinary.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The content of an archived item kept in the binary store.
 */
@Entity
@Table(name = "ARQUIVAMENTO_DADOS_FILE")
public class ArquivamentoDadosFile {

    private Long identificador;
    private Long idArquivamentoDocItem;
    private String conteudoArquivo;

    @Id
    @GeneratedValue
    @Column(name = "ID_ARQUIVAMENTO_DADOS_FILE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The column is unique, so there is at most one content row per item; the binary service's
     * lookup by item depends on this to get a single result.
     */
    @Column(name = "ID_ARQUIVAMENTO_DOC_ITEM", unique = true)
    public Long getIdArquivamentoDocItem() {
        return idArquivamentoDocItem;
    }

    public void setIdArquivamentoDocItem(Long idArquivamentoDocItem) {
        this.idArquivamentoDocItem = idArquivamentoDocItem;
    }

    @Lob
    @Column(name = "CONTEUDO_ARQUIVO")
    public String getConteudoArquivo() {
        return conteudoArquivo;
    }

    public void setConteudoArquivo(String conteudoArquivo) {
        this.conteudoArquivo = conteudoArquivo;
    }
}
