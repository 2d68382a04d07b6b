/*
 * Maps a row of APURAC_ICMS_DIFAL_ORIGEM_DESTIN holding a date range for one Empresa; unlike
 * ApuracaoIPI, it keeps no balance or type code.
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
@Table(name = "APURAC_ICMS_DIFAL_ORIGEM_DESTIN")
public class ApuracaoIcmsDifalOrigemDestino {

    private Long identificador;
    private Date dataFinal;
    private Date dataInicial;
    private Empresa empresa;

    /**
     * The key column ID_APURA_ICMS_DIFAL_ORIGE_DESTI is spelled differently from the table name
     * and is used exactly as written.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_APURA_ICMS_DIFAL_ORIGE_DESTI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * DATE columns store only the calendar day, and no order between the two dates is enforced
     * here.
     */
    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    /**
     * Lazy and without cascade, so the Empresa must be saved on its own before this row.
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
