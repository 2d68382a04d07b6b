/*
 * Maps DAPI_RESSARCIMENTO_ST, a standalone row recording a note number, series, issue date, a
 * dataVisto date and a value, with no relation to other entities. Only scalar columns are mapped,
 * so the note fields are stored copies rather than a link to a note entity.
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
@Table(name = "DAPI_RESSARCIMENTO_ST")
public class DapiRessarcimentoST {

    private Long identificador;
    private Integer numeroNota;
    private String serieNota;
    private Date dataEmissaoNota;
    private Date dataVisto;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_DAPI_RESSARCIMENTO_ST")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Integer, so a note number above Integer.MAX_VALUE cannot be held.
     */
    @Column(name = "NUMERO_NOTA")
    public Integer getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(Integer numeroNota) {
        this.numeroNota = numeroNota;
    }

    /**
     * Length 10 only shapes generated DDL. The setter doesn't trim or check, so a longer series is
     * left to the database.
     */
    @Column(name = "SERIE_NOTA", length = 10)
    public String getSerieNota() {
        return serieNota;
    }

    public void setSerieNota(String serieNota) {
        this.serieNota = serieNota;
    }

    /**
     * Both dates are stored as the calendar day only.
     */
    @Column(name = "DATA_EMISSAO_NOTA")
    @Temporal(TemporalType.DATE)
    public Date getDataEmissaoNota() {
        return dataEmissaoNota;
    }

    public void setDataEmissaoNota(Date dataEmissaoNota) {
        this.dataEmissaoNota = dataEmissaoNota;
    }

    @Column(name = "DATA_VISTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVisto() {
        return dataVisto;
    }

    public void setDataVisto(Date dataVisto) {
        this.dataVisto = dataVisto;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
