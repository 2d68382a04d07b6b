/*
 * JPA entity holding an archived item's text content as one large column. The annotations are on
 * the getters, so Hibernate uses property access. There is no @GeneratedValue, so the caller must
 * set the identifier before saving.
 */
package com.touchcomp.basementorxml.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The text content of an archived item, keyed by the item's identifier.
 */
@Entity
@Table(name = "ARQUIVAMENTO_DADOS_DOC")
public class ArquivamentoDadosDoc {

    private Long idArquivamentoDoc;
    private String conteudoArquivo;

    @Id
    @Column(name = "ID_ARQUIVAMENTO_DOC")
    public Long getIdArquivamentoDoc() {
        return idArquivamentoDoc;
    }

    public void setIdArquivamentoDoc(Long idArquivamentoDoc) {
        this.idArquivamentoDoc = idArquivamentoDoc;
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
