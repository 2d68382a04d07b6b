/*
 * Holds the fields shared by the NF-e event entities: the batch (LoteEventosNFe), the event
 * timestamp, a Short status, a reason text and a protocol number. With JOINED inheritance, a
 * subclass row is split between EVENTO_NFE and the subclass table under one identifier. Loading a
 * subclass therefore joins the two tables, and a query on EventoNFe returns subclass instances.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An NF-e event sent to SEFAZ in a batch; each kind is a subclass with a table of its own.
 */
@Entity
@Table(name = "EVENTO_NFE")
@Inheritance(strategy = InheritanceType.JOINED)
public class EventoNFe {

    private Long identificador;
    private LoteEventosNFe loteEventosNFe;
    private Date dataEvento;
    private Short status;
    private String motivo;
    private String nrProtocolo;

    @Id
    @GeneratedValue
    @Column(name = "ID_EVENTO_NFE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many events can share one batch; the batch is fetched lazily on first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTE_EVENTOS_NFE")
    public LoteEventosNFe getLoteEventosNFe() {
        return loteEventosNFe;
    }

    public void setLoteEventosNFe(LoteEventosNFe loteEventosNFe) {
        this.loteEventosNFe = loteEventosNFe;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day, unlike the DATE columns elsewhere in this
     * package.
     */
    @Column(name = "DATA_EVENTO")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataEvento() {
        return dataEvento;
    }

    public void setDataEvento(Date dataEvento) {
        this.dataEvento = dataEvento;
    }

    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * Length 255 sizes the generated column; this setter does not check or cut longer text.
     */
    @Column(name = "MOTIVO", length = 255)
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * Held as text of up to 20 characters in generated schema, so leading zeros in a protocol
     * number survive.
     */
    @Column(name = "NR_PROTOCOLO", length = 20)
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }
}
