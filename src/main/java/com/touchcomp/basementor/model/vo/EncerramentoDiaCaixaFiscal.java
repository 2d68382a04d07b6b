/*
 * Maps one row of ENCERRAMENTO_DIA_CAIXA_FISCAL, which ties an ImpressoraFiscal to a closing date
 * under a generated id. The JPA annotations sit on the getters, so the provider reads and writes
 * state through each getter and setter pair rather than through the fields.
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
@Table(name = "ENCERRAMENTO_DIA_CAIXA_FISCAL")
public class EncerramentoDiaCaixaFiscal {

    private Long identificador;
    private ImpressoraFiscal impressoraFiscal;
    private Date dataEncerramento;

    @Id
    @GeneratedValue
    @Column(name = "ID_ENCERRAMENT_DIA_CAIXA_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Many closings can share one printer through ID_IMPRESSORA_FISCAL. The reference is marked
     * for lazy loading, so the printer may only be read when it is first accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_IMPRESSORA_FISCAL")
    public ImpressoraFiscal getImpressoraFiscal() {
        return impressoraFiscal;
    }

    public void setImpressoraFiscal(ImpressoraFiscal impressoraFiscal) {
        this.impressoraFiscal = impressoraFiscal;
    }

    /**
     * Stored as a DATE, so the time of day is dropped: a value set at 18:45 reads back at 00:00 on
     * the same day.
     */
    @Column(name = "DATA_ENCERRAMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataEncerramento() {
        return dataEncerramento;
    }

    public void setDataEncerramento(Date dataEncerramento) {
        this.dataEncerramento = dataEncerramento;
    }
}
