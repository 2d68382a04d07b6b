/*
 * Maps EVENTO_COLABORADOR, which attaches a TipoCalculoEvento to a Colaborador with a Double
 * valor, a dataInicial–dataFinal range and three Short flags (eventoFixo, ativo, tipoOcorrencia).
 * The class only stores these values. It does not interpret the flags or check that dataInicial
 * comes before dataFinal, so any such rule lives in the code that reads it.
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
@Table(name = "EVENTO_COLABORADOR")
public class EventoColaborador {

    private Long identificador;
    private TipoCalculoEvento tipoCalculoEvento;
    private Colaborador colaborador;
    private Short eventoFixo;
    private Date dataInicial;
    private Date dataFinal;
    private Short ativo;
    private Short tipoOcorrencia;
    private Double valor;

    @Id
    @GeneratedValue
    @Column(name = "ID_EVENTO_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy many-to-one; ID_TIPO_CALCULO_EVENTO is written from this field, and the target loads on
     * first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO_EVENTO")
    public TipoCalculoEvento getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(TipoCalculoEvento tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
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
     * The Short flags are boxed, so an unset column reads as null; compare with equals, or unbox
     * only after a null check.
     */
    @Column(name = "EVENTO_FIXO")
    public Short getEventoFixo() {
        return eventoFixo;
    }

    public void setEventoFixo(Short eventoFixo) {
        this.eventoFixo = eventoFixo;
    }

    /**
     * DATE columns drop the time of day, so a range starting 1 May at 09:00 is stored as starting
     * on 1 May.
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

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * A raw code with no named values defined in this class.
     */
    @Column(name = "TIPO_OCORRENCIA")
    public Short getTipoOcorrencia() {
        return tipoOcorrencia;
    }

    public void setTipoOcorrencia(Short tipoOcorrencia) {
        this.tipoOcorrencia = tipoOcorrencia;
    }

    /**
     * Boxed, so null is possible and is distinct from 0.0.
     */
    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
