/*
 * Maps a FERIADO row: one holiday date attached to a company.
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
@Table(name = "FERIADO")
public class Feriado {

    private Long identificador;
    private Date dataFeriado;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_FERIADO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Only the calendar day is kept, which suits a whole-day date; any time part passed in is
     * dropped.
     */
    @Column(name = "DATA_FERIADO")
    @Temporal(TemporalType.DATE)
    public Date getDataFeriado() {
        return dataFeriado;
    }

    public void setDataFeriado(Date dataFeriado) {
        this.dataFeriado = dataFeriado;
    }

    /**
     * Lazy many-to-one; nothing in this mapping prevents two rows for the same company and date.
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
