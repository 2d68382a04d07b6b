/*
 * The row here is the inverse side of a one-to-one: NotaFiscalPropria holds the column that points
 * at this row, so only changes made on that side reach the database. The response fields are plain
 * columns, and the protocol instant keeps its full time.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The contingency registration (DPEC) of an own NF-e: SEFAZ's status, reason, number and time.
 */
@Entity
@Table(name = "DPEC_NFE")
public class DpecNFe {

    private Long identificador;
    private NotaFiscalPropria notaFiscalPropria;
    private Short status;
    private String motivo;
    private String nrProtocolo;
    private Date dataHoraProt;

    /**
     * The key is generated at persist time. Property access follows from the annotated getter.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_DPEC_NFE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Because of mappedBy, setting this property writes nothing. The link is stored only through
     * NotaFiscalPropria's dpecNFe property, so both sides must be set to keep the object graph
     * consistent.
     */
    @OneToOne(mappedBy = "dpecNFe")
    public NotaFiscalPropria getNotaFiscalPropria() {
        return notaFiscalPropria;
    }

    public void setNotaFiscalPropria(NotaFiscalPropria notaFiscalPropria) {
        this.notaFiscalPropria = notaFiscalPropria;
    }

    /**
     * The status is a Short, so it may be null or any short value, and this class does not
     * interpret it.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * A length of 255 sizes the column for schema generation. A longer reason string may be
     * rejected by the database on insert.
     */
    @Column(name = "MOTIVO", length = 255)
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * The protocol number is kept as text capped at 20 characters, which preserves leading zeros
     * that a numeric column would drop. A 21-character value exceeds the column.
     */
    @Column(name = "NR_PROTOCOLO", length = 20)
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }

    /**
     * Unlike the DATE fields elsewhere, TIMESTAMP keeps both the day and the time of the protocol.
     */
    @Column(name = "DATA_HORA_PROT")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataHoraProt() {
        return dataHoraProt;
    }

    public void setDataHoraProt(Date dataHoraProt) {
        this.dataHoraProt = dataHoraProt;
    }
}
