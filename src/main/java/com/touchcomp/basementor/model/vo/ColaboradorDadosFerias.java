/*
 * Maps COLABORADOR_DADOS_FERIAS: one vacation record of a Colaborador, with the start and end of
 * the enjoyment period, a dataFimPeriodo date and a fechado flag. All three dates are DATE-typed,
 * so only the day is kept.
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
@Table(name = "COLABORADOR_DADOS_FERIAS")
public class ColaboradorDadosFerias {

    private Long identificador;
    private Colaborador colaborador;
    private Date inicioGozoFerias;
    private Short fechado;
    private Date fimGozoFerias;
    private Date dataFimPeriodo;

    @Id
    @GeneratedValue
    @Column(name = "ID_COLABORADOR_DADOS_FERIAS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * The start and fimGozoFerias are set independently. The class does not require the start to
     * come before the end, or either of them to be present.
     */
    @Column(name = "INICIO_GOZO_FERIAS")
    @Temporal(TemporalType.DATE)
    public Date getInicioGozoFerias() {
        return inicioGozoFerias;
    }

    public void setInicioGozoFerias(Date inicioGozoFerias) {
        this.inicioGozoFerias = inicioGozoFerias;
    }

    /**
     * fechado is a raw Short flag with no link to the dates; setting it neither locks nor changes
     * them.
     */
    @Column(name = "FECHADO")
    public Short getFechado() {
        return fechado;
    }

    public void setFechado(Short fechado) {
        this.fechado = fechado;
    }

    @Column(name = "FIM_GOZO_FERIAS")
    @Temporal(TemporalType.DATE)
    public Date getFimGozoFerias() {
        return fimGozoFerias;
    }

    public void setFimGozoFerias(Date fimGozoFerias) {
        this.fimGozoFerias = fimGozoFerias;
    }

    /**
     * A separate column from fimGozoFerias. The two can hold different days, and neither is
     * derived from the other.
     */
    @Column(name = "DATA_FIM_PERIODO")
    @Temporal(TemporalType.DATE)
    public Date getDataFimPeriodo() {
        return dataFimPeriodo;
    }

    public void setDataFimPeriodo(Date dataFimPeriodo) {
        this.dataFimPeriodo = dataFimPeriodo;
    }
}
