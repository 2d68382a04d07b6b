/*
 * Maps CONSULTA_N_FE_DEST: one query record holding an NSU text, the moment of the query and the
 * Empresa it belongs to. Each value is a plain column or a lazy foreign key, and nothing is
 * computed here.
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
@Table(name = "CONSULTA_N_FE_DEST")
public class ConsultaNFeDest {

    private Long identificador;
    private String numeroNSU;
    private Date dataConsulta;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONSULTA_N_FE_DEST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored as text rather than a number, so any leading zeros are kept. The 20-character limit
     * applies only in the schema, since the setter does not check it.
     */
    @Column(name = "NUMERO_NSU", length = 20)
    public String getNumeroNSU() {
        return numeroNSU;
    }

    public void setNumeroNSU(String numeroNSU) {
        this.numeroNSU = numeroNSU;
    }

    /**
     * TIMESTAMP keeps the time of day of the query along with its day.
     */
    @Column(name = "DATA_CONSULTA")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataConsulta() {
        return dataConsulta;
    }

    public void setDataConsulta(Date dataConsulta) {
        this.dataConsulta = dataConsulta;
    }

    /**
     * There is no cascade, so the Empresa must already be persisted, and only its key is written
     * to ID_EMPRESA.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
