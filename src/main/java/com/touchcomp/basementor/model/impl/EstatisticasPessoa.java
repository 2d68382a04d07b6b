/*
 * Collects a client's figures for a statistics view: invoice count and totals, first and last
 * purchase dates, and open or overdue receivables and open cheques. Each value is boxed and set on
 * its own, so an unset figure reads as null, not zero. EstatisticasGrupoPessoas inherits these
 * same fields unchanged for a group.
 */
package com.touchcomp.basementor.model.impl;

import java.util.Date;

/**
 * Figures of the statistics tab of a client: its own invoices, and the receivable titles and
 * (when asked) third-party cheques still open.
 */
public class EstatisticasPessoa {

    private Long quantidadeNotas;
    private Double valorFaturado;
    /**
     * Held apart from valorFaturado and quantidadeNotas: setting either of those leaves this value
     * as it was, so it only matches them if whoever fills the object sets all three together.
     */
    private Double valorMedioNota;
    private Date dataPrimeiraCompra;
    private Date dataUltimaCompra;
    private Double valorTitulosAbertos;
    /**
     * Stored separately from valorTitulosAbertos; the class does not relate or check the two
     * totals.
     */
    private Double valorTitulosVencidos;
    /**
     * Set only when cheques are asked for, so otherwise it keeps its initial null.
     */
    private Double valorChequesAbertos;

    public Long getQuantidadeNotas() {
        return quantidadeNotas;
    }

    public void setQuantidadeNotas(Long quantidadeNotas) {
        this.quantidadeNotas = quantidadeNotas;
    }

    public Double getValorFaturado() {
        return valorFaturado;
    }

    public void setValorFaturado(Double valorFaturado) {
        this.valorFaturado = valorFaturado;
    }

    public Double getValorMedioNota() {
        return valorMedioNota;
    }

    public void setValorMedioNota(Double valorMedioNota) {
        this.valorMedioNota = valorMedioNota;
    }

    public Date getDataPrimeiraCompra() {
        return dataPrimeiraCompra;
    }

    public void setDataPrimeiraCompra(Date dataPrimeiraCompra) {
        this.dataPrimeiraCompra = dataPrimeiraCompra;
    }

    public Date getDataUltimaCompra() {
        return dataUltimaCompra;
    }

    public void setDataUltimaCompra(Date dataUltimaCompra) {
        this.dataUltimaCompra = dataUltimaCompra;
    }

    public Double getValorTitulosAbertos() {
        return valorTitulosAbertos;
    }

    public void setValorTitulosAbertos(Double valorTitulosAbertos) {
        this.valorTitulosAbertos = valorTitulosAbertos;
    }

    public Double getValorTitulosVencidos() {
        return valorTitulosVencidos;
    }

    public void setValorTitulosVencidos(Double valorTitulosVencidos) {
        this.valorTitulosVencidos = valorTitulosVencidos;
    }

    public Double getValorChequesAbertos() {
        return valorChequesAbertos;
    }

    public void setValorChequesAbertos(Double valorChequesAbertos) {
        this.valorChequesAbertos = valorChequesAbertos;
    }
}
