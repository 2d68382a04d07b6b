/*
 * Maps one row of XML_NFE_PROPRIA. One record gathers several XML texts of the same invoice: the
 * document itself, its approval, its cancellation and its DPEC content, each in its own
 * large-object column. The invoice's identifier is an ordinary column, separate from the generated
 * key, and ServiceXMLNFePropriaImpl finds or builds the record by it.
 */
package com.touchcomp.basementorxml.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The XML of an own NF-e, of its authorization protocol, of its cancellation and of its DPEC/EPEC
 * registration, keyed by the invoice's identifier.
 */
@Entity
@Table(name = "XML_NFE_PROPRIA")
public class XMLNfePropria {

    /**
     * Generated on the first save. A record that comes fresh from getOrCreateXMLNfePropria has
     * null here.
     */
    private Long identificador;
    /**
     * Lookup key used by getOrCreateXMLNfePropria. Nothing in this mapping keeps it unique.
     */
    private Long idNotaPropria;
    /**
     * Each of the four XML texts is set on its own, so any of them may be null while the others
     * are filled.
     */
    private String conteudoXML;
    private String conteudoAprovacao;
    private String conteudoCancelamento;
    private String xmlDpec;

    @Id
    @GeneratedValue
    @Column(name = "ID_XML_NFE_PROPRIA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ID_NOTA_PROPRIA")
    public Long getIdNotaPropria() {
        return idNotaPropria;
    }

    public void setIdNotaPropria(Long idNotaPropria) {
        this.idNotaPropria = idNotaPropria;
    }

    @Lob
    @Column(name = "CONTEUDO_XML")
    public String getConteudoXML() {
        return conteudoXML;
    }

    public void setConteudoXML(String conteudoXML) {
        this.conteudoXML = conteudoXML;
    }

    @Lob
    @Column(name = "CONTEUDO_APROVACAO")
    public String getConteudoAprovacao() {
        return conteudoAprovacao;
    }

    public void setConteudoAprovacao(String conteudoAprovacao) {
        this.conteudoAprovacao = conteudoAprovacao;
    }

    @Lob
    @Column(name = "CONTEUDO_CANCELAMENTO")
    public String getConteudoCancelamento() {
        return conteudoCancelamento;
    }

    public void setConteudoCancelamento(String conteudoCancelamento) {
        this.conteudoCancelamento = conteudoCancelamento;
    }

    @Lob
    @Column(name = "XML_DPEC")
    public String getXmlDpec() {
        return xmlDpec;
    }

    public void setXmlDpec(String xmlDpec) {
        this.xmlDpec = xmlDpec;
    }
}
