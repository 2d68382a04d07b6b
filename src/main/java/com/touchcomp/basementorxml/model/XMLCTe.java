/*
 * JPA entity with two large text columns for a CT-e's issued XML and its authorization XML. The
 * identifier is not generated, so the caller supplies ID_CTE. ConfApplicationContext maps it
 * together with XMLEventoCTe in one session factory.
 */
package com.touchcomp.basementorxml.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The XML of an issued CT-e and of its authorization, keyed by the CT-e's identifier.
 */
@Entity
@Table(name = "XML_CTE")
public class XMLCTe {

    private Long idCte;
    private String conteudoXML;
    private String conteudoAprovacao;

    @Id
    @Column(name = "ID_CTE")
    public Long getIdCte() {
        return idCte;
    }

    public void setIdCte(Long idCte) {
        this.idCte = idCte;
    }

    @Lob
    @Column(name = "CONTEUDO_XML")
    public String getConteudoXML() {
        return conteudoXML;
    }

    public void setConteudoXML(String conteudoXML) {
        this.conteudoXML = conteudoXML;
    }

    /**
     * Kept separate from CONTEUDO_XML, so either one may be null while the other is set.
     */
    @Lob
    @Column(name = "CONTEUDO_APROVACAO")
    public String getConteudoAprovacao() {
        return conteudoAprovacao;
    }

    public void setConteudoAprovacao(String conteudoAprovacao) {
        this.conteudoAprovacao = conteudoAprovacao;
    }
}
