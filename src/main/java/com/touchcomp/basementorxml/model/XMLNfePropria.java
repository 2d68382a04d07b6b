package com.touchcomp.basementorxml.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The XML of an own NF-e and of its authorization protocol, keyed by the invoice's identifier.
 */
@Entity
@Table(name = "XML_NFE_PROPRIA")
public class XMLNfePropria {

    private Long identificador;
    private Long idNotaPropria;
    private String conteudoXML;
    private String conteudoAprovacao;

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
}
