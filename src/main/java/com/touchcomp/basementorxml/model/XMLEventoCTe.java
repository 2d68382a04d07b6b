/*
 * Maps one row of XML_EVENTO_CTE. The annotations sit on the getters, so the persistence provider
 * reads and writes the fields through these accessors rather than touching the fields directly.
 * The sent and received XML are kept as large objects next to the event's key.
 */
package com.touchcomp.basementorxml.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The XML sent and received for a CT-e event, keyed by the event's identifier.
 */
@Entity
@Table(name = "XML_EVENTO_CTE")
public class XMLEventoCTe {

    /**
     * Primary key taken exactly as given. There is no generated value, so the caller must set it
     * before the record is saved.
     */
    private Long idEvento;
    private String conteudoEnviado;
    private String conteudoRecebido;

    @Id
    @Column(name = "ID_EVENTO")
    public Long getIdEvento() {
        return idEvento;
    }

    public void setIdEvento(Long idEvento) {
        this.idEvento = idEvento;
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
