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
@Table(name = "AFASTAMENTO_COLABORADOR")
public class AfastamentoColaborador {

    private Long identificador;
    private AfastamentoSefip afastamentoSefip;
    private Date dataRetorno;
    private Date dataAfastamento;
    private Colaborador colaborador;

    @Id
    @GeneratedValue
    @Column(name = "ID_AFASTAMENTO_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AFASTAMENTO_SEFIP")
    public AfastamentoSefip getAfastamentoSefip() {
        return afastamentoSefip;
    }

    public void setAfastamentoSefip(AfastamentoSefip afastamentoSefip) {
        this.afastamentoSefip = afastamentoSefip;
    }

    @Column(name = "DATA_RETORNO")
    @Temporal(TemporalType.DATE)
    public Date getDataRetorno() {
        return dataRetorno;
    }

    public void setDataRetorno(Date dataRetorno) {
        this.dataRetorno = dataRetorno;
    }

    @Column(name = "DATA_AFASTAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataAfastamento() {
        return dataAfastamento;
    }

    public void setDataAfastamento(Date dataAfastamento) {
        this.dataAfastamento = dataAfastamento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }
}
