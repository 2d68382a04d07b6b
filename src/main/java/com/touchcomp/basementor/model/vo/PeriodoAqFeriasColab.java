/*
 * JPA entity for PERIODO_AQ_FERIAS_COLAB linking a Colaborador to a date range plus a numeric
 * fechado code. Nothing in this class checks that dataInicial precedes dataFinal or that ranges
 * for the same Colaborador do not overlap.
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
@Table(name = "PERIODO_AQ_FERIAS_COLAB")
public class PeriodoAqFeriasColab {

    private Long identificador;
    private Colaborador colaborador;
    private Date dataInicial;
    private Date dataFinal;
    private Short fechado;

    @Id
    @GeneratedValue
    @Column(name = "ID_PERIODO_AQ_FERIAS_COLAB")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one: the Colaborador is loaded on first access, so reading it outside an open
     * persistence context can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * TemporalType.DATE stores only the calendar day; a Date set to 14:30 on a given day reads
     * back at midnight of that day.
     */
    @Column(name = "DATA_INICIAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    @Column(name = "DATA_FINAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    /**
     * The Short wrapper lets the column be null as well as hold a code; callers must handle null
     * before unboxing.
     */
    @Column(name = "FECHADO")
    public Short getFechado() {
        return fechado;
    }

    public void setFechado(Short fechado) {
        this.fechado = fechado;
    }
}
