/*
 * Maps APURACAO_QUANTIDADE_BANCO_HORAS as a JPA entity recording a periodo date for one lazily
 * loaded Colaborador, keyed by a generated identifier.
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
@Table(name = "APURACAO_QUANTIDADE_BANCO_HORAS")
public class ApuracaoQuantidadeBancoHoras {

    private Long identificador;
    /**
     * Mapped as DATE, so only the calendar day is kept and any time set on the Date is lost once
     * saved and reloaded.
     */
    private Date periodo;
    private Colaborador colaborador;

    @Id
    @GeneratedValue
    @Column(name = "ID_APURACA_QUANTIDA_BANCO_HORAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }

    /**
     * LAZY fetch yields a proxy; read it inside an open persistence context or fetch it explicitly
     * in the query.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }
}
