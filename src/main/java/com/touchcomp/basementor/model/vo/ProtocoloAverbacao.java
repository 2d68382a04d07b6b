/*
 * Maps PROTOCOLO_AVERBACAO rows: a generated key, a protocol number held as text, and the
 * protocol's date and time stored in two separate columns.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PROTOCOLO_AVERBACAO")
public class ProtocoloAverbacao {

    private Long identificador;
    private Date data;
    private Date hora;
    private String numeroProtocolo;

    @Id
    @GeneratedValue
    @Column(name = "ID_PROTOCOLO_AVERBACAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * data and hora are separate Date values: DATE keeps only the day and TIME only the time of
     * day. Callers must combine both to get a full moment, and if the same Date is set into both,
     * each column still keeps only its own part.
     */
    @Column(name = "DATA_PROTOCOLO")
    @Temporal(TemporalType.DATE)
    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name = "HORA_PROTOCOLO")
    @Temporal(TemporalType.TIME)
    public Date getHora() {
        return hora;
    }

    public void setHora(Date hora) {
        this.hora = hora;
    }

    @Column(name = "NUMERO_PROTOCOLO")
    public String getNumeroProtocolo() {
        return numeroProtocolo;
    }

    public void setNumeroProtocolo(String numeroProtocolo) {
        this.numeroProtocolo = numeroProtocolo;
    }
}
