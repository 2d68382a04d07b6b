/*
 * JPA entity for TRANSFERENCIA_CONTA_VALOR that records a VALOR moved from one ContaValores to
 * another for an Empresa on a date, with a free-text HISTORICO, an optional HistoricoPadrao and a
 * LoteContabil. Every reference is a lazy many-to-one read through the annotated getters. Only the
 * LoteContabil link cascades, so saving or deleting a transfer also saves or deletes its lote.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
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
@Table(name = "TRANSFERENCIA_CONTA_VALOR")
public class TransferenciaContaValor {

    private Long identificador;
    private Empresa empresa;
    /**
     * Stored with TemporalType.DATE, so the time of day is dropped.
     */
    private Date dataTransferencia;
    private ContaValores contaOrigem;
    private ContaValores contaDestino;
    /**
     * Boxed Double, so an unset amount is stored as NULL rather than 0. This class applies no sign
     * or range check.
     */
    private Double valor;
    private String historico;
    private HistoricoPadrao historicoPadrao;
    private LoteContabil loteContabil;

    @Id
    @GeneratedValue
    @Column(name = "ID_TRANSFERENCIA_CONTA_VALOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @Column(name = "DATA_TRANSFERENCIA")
    @Temporal(TemporalType.DATE)
    public Date getDataTransferencia() {
        return dataTransferencia;
    }

    public void setDataTransferencia(Date dataTransferencia) {
        this.dataTransferencia = dataTransferencia;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_ORIGEM")
    public ContaValores getContaOrigem() {
        return contaOrigem;
    }

    public void setContaOrigem(ContaValores contaOrigem) {
        this.contaOrigem = contaOrigem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONTA_DESTINO")
    public ContaValores getContaDestino() {
        return contaDestino;
    }

    public void setContaDestino(ContaValores contaDestino) {
        this.contaDestino = contaDestino;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @Column(name = "HISTORICO")
    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HISTORICO_PADRAO")
    public HistoricoPadrao getHistoricoPadrao() {
        return historicoPadrao;
    }

    public void setHistoricoPadrao(HistoricoPadrao historicoPadrao) {
        this.historicoPadrao = historicoPadrao;
    }

    /**
     * With cascade ALL on this many-to-one, persist, merge, refresh, detach and remove of the
     * transfer all carry over to the referenced LoteContabil. A new lote set here is inserted
     * together with the transfer, and removing the transfer removes the lote as well.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }
}
