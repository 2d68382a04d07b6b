/*
 * Maps table BAIXA_BEM to an entity recording a DATA_BAIXA day and an optional link to a
 * LancamentoCtbGerencial.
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
@Table(name = "BAIXA_BEM")
public class BaixaBem {

    private Long identificador;
    private Date dataBaixa;
    private LancamentoCtbGerencial lancamentoGerencial;

    @Id
    @GeneratedValue
    @Column(name = "ID_BAIXA_BEM")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored as a DATE, so only the day is kept, whatever hour the Date carried.
     */
    @Column(name = "DATA_BAIXA")
    @Temporal(TemporalType.DATE)
    public Date getDataBaixa() {
        return dataBaixa;
    }

    public void setDataBaixa(Date dataBaixa) {
        this.dataBaixa = dataBaixa;
    }

    /**
     * Lazy with no cascade, so the LancamentoCtbGerencial must be managed before this row is
     * flushed, and deleting the BaixaBem leaves the entry in place.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LANCAMENTO_GERENCIAL")
    public LancamentoCtbGerencial getLancamentoGerencial() {
        return lancamentoGerencial;
    }

    public void setLancamentoGerencial(LancamentoCtbGerencial lancamentoGerencial) {
        this.lancamentoGerencial = lancamentoGerencial;
    }
}
