/*
 * Maps COLETA, a timestamped and numbered reading tied to an Equipamento and a TipoPontoControle,
 * chained to its neighbours as a list navigable both ways. Only the coletaAnterior side owns the
 * ID_COLETA_ANTERIOR column, and coletaPosterior is derived from it. For readings A then B,
 * setting B.coletaAnterior to A is what links them, and after loading, A.getColetaPosterior()
 * returns B.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "COLETA")
public class Coleta {

    private Long identificador;
    private Equipamento ativo;
    private TipoPontoControle tipoPontoControle;
    private Coleta coletaPosterior;
    private Date dataHoraColeta;
    private Integer numeroColeta;
    private Coleta coletaAnterior;

    @Id
    @GeneratedValue
    @Column(name = "ID_COLETA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property named ativo holds the Equipamento reference stored in ID_EQUIPAMENTO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EQUIPAMENTO")
    public Equipamento getAtivo() {
        return ativo;
    }

    public void setAtivo(Equipamento ativo) {
        this.ativo = ativo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_PONTO_CONTROLE")
    public TipoPontoControle getTipoPontoControle() {
        return tipoPontoControle;
    }

    public void setTipoPontoControle(TipoPontoControle tipoPontoControle) {
        this.tipoPontoControle = tipoPontoControle;
    }

    /**
     * Inverse side with no column of its own, so setting only this is never written to the
     * database.
     */
    @OneToOne(mappedBy = "coletaAnterior", fetch = FetchType.LAZY)
    public Coleta getColetaPosterior() {
        return coletaPosterior;
    }

    public void setColetaPosterior(Coleta coletaPosterior) {
        this.coletaPosterior = coletaPosterior;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date, unlike the DATE columns elsewhere in
     * these entities.
     */
    @Column(name = "DATA_HORA_COLETA")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataHoraColeta() {
        return dataHoraColeta;
    }

    public void setDataHoraColeta(Date dataHoraColeta) {
        this.dataHoraColeta = dataHoraColeta;
    }

    @Column(name = "NUMERO_COLETA")
    public Integer getNumeroColeta() {
        return numeroColeta;
    }

    public void setNumeroColeta(Integer numeroColeta) {
        this.numeroColeta = numeroColeta;
    }

    /**
     * The mapping assumes each Coleta is the coletaAnterior of at most one other, since
     * coletaPosterior resolves to a single row.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLETA_ANTERIOR")
    public Coleta getColetaAnterior() {
        return coletaAnterior;
    }

    public void setColetaAnterior(Coleta coletaAnterior) {
        this.coletaAnterior = coletaAnterior;
    }
}
