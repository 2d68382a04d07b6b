/*
 * Maps one row of XML_EVENTO_NFE, with the mapping on the getters so the fields are read and
 * written through them. Unlike the CT-e event record, this row has its own generated key. The
 * event's identifier is a plain column, and ServiceXMLEventoNFeImpl looks the row up by it.
 */
package com.touchcomp.basementorxml.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The XML of an NF-e event as sent and as SEFAZ answered it, keyed by the event's identifier.
 */
@Entity
@Table(name = "XML_EVENTO_NFE")
public class XMLEventoNFe {

    /**
     * Generated by the provider on the first save. A record built by getOrCreateXMLEventoNFe keeps
     * null here until it is merged.
     */
    private Long identificador;
    /**
     * Nothing here declares this column unique. The lookup by it takes at most one matching row.
     */
    private Long idEventoNFe;
    private String conteudoEnviado;
    private String conteudoRecebido;

    @Id
    @GeneratedValue
    @Column(name = "ID_XML_EVENTO_NFE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ID_EVENTO_NFE")
    public Long getIdEventoNFe() {
        return idEventoNFe;
    }

    public void setIdEventoNFe(Long idEventoNFe) {
        this.idEventoNFe = idEventoNFe;
    }

    @Lob
    @Column(name = "CONTEUDO_ENVIADO")
    public String getConteudoEnviado() {
        return conteudoEnviado;
    }

    public void setConteudoEnviado(String conteudoEnviado) {
        this.conteudoEnviado = conteudoEnviado;
    }

    @Lob
    @Column(name = "CONTEUDO_RECEBIDO")
    public String getConteudoRecebido() {
        return conteudoRecebido;
    }

    public void setConteudoRecebido(String conteudoRecebido) {
        this.conteudoRecebido = conteudoRecebido;
    }
}
