/*
 * Maps each ORDEM_COMPRA_VENCIMENTOS row to a JPA entity holding a due date, two Short counters
 * and a percentage, tied to one OrdemCompra through ID_ORDEM_COMPRA. The mapping annotations sit
 * on the getters, so the provider uses property access and reads and writes state through these
 * getter and setter pairs rather than the fields. Any new getter added without @Transient
 * therefore becomes a mapped column too.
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
@Table(name = "ORDEM_COMPRA_VENCIMENTOS")
public class OrdemCompraVencimentos {

    private Long identificador;
    private Date dataVencimento;
    private Short numeroParcela;
    private Short numeroParcelas;
    private OrdemCompra ordemCompra;
    private Double percPagOrdemCompra;

    /**
     * The provider assigns this key on persist using the default AUTO strategy, so it stays null
     * on unsaved instances and can't tell them apart.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ORDEM_COMPRA_VENCIMENTOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on the Date is lost
     * once stored and reloaded.
     */
    @Column(name = "DATA_VENCIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    @Column(name = "NUMERO_PARCELA")
    public Short getNumeroParcela() {
        return numeroParcela;
    }

    public void setNumeroParcela(Short numeroParcela) {
        this.numeroParcela = numeroParcela;
    }

    @Column(name = "NUMERO_PARCELAS")
    public Short getNumeroParcelas() {
        return numeroParcelas;
    }

    public void setNumeroParcelas(Short numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
    }

    /**
     * With LAZY fetch the OrdemCompra may come back as a proxy that loads on first access, which
     * needs an open persistence context at that moment.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ORDEM_COMPRA")
    public OrdemCompra getOrdemCompra() {
        return ordemCompra;
    }

    public void setOrdemCompra(OrdemCompra ordemCompra) {
        this.ordemCompra = ordemCompra;
    }

    /**
     * Boxed Double, so an unset percentage is stored as NULL rather than zero.
     */
    @Column(name = "PERC_PAG_ORDEM_COMPRA")
    public Double getPercPagOrdemCompra() {
        return percPagOrdemCompra;
    }

    public void setPercPagOrdemCompra(Double percPagOrdemCompra) {
        this.percPagOrdemCompra = percPagOrdemCompra;
    }
}
