/*
 * Maps TICKET_FISCAL, a record with series, number, plate, status and opening date, tied lazily to
 * one Empresa. Values pass through unchanged. The class checks no lengths, ranges, or uniqueness
 * of series and number.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TICKET_FISCAL")
public class TicketFiscal {

    private Long identificador;
    private String serie;
    private Integer numero;
    private String placa;
    private Short status;
    private Empresa empresa;
    private Date dataAbertura;

    @Id
    @GeneratedValue
    @Column(name = "ID_TICKET_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The lengths here (5) and on placa (10) shape generated DDL only. Longer strings are not cut
     * here and may be rejected by the database on flush.
     */
    @Column(name = "SERIE", length = 5)
    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    @Column(name = "NUMERO")
    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    @Column(name = "PLACA", length = 10)
    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    /**
     * Boxed Short whose allowed codes are not defined in this class.
     */
    @Column(name = "STATUS")
    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * Stored as a date without time, so two tickets opened on the same day compare equal by this
     * field after reload.
     */
    @Column(name = "DATA_ABERTURA")
    @Temporal(TemporalType.DATE)
    public Date getDataAbertura() {
        return dataAbertura;
    }

    public void setDataAbertura(Date dataAbertura) {
        this.dataAbertura = dataAbertura;
    }
}
