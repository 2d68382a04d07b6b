/*
 * Maps table SALDO_EST_PROPRIO_ARQ with the same quantity, value, movement-date and
 * CentroEstoque/Empresa/GradeCor columns as SaldoEstProprio, minus the saldoArquivado marker. It
 * has its own generated key, ID_SALDO_EST_PROPRIO_ARQ, and no reference back to a SaldoEstProprio
 * row.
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
@Table(name = "SALDO_EST_PROPRIO_ARQ")
public class SaldoEstProprioArq {

    private Long identificador;
    private Double valor;
    private Double quantidade;
    private Date dataMovimento;
    private CentroEstoque centroEstoque;
    private Empresa empresa;
    private GradeCor gradeCor;

    @Id
    @GeneratedValue
    @Column(name = "ID_SALDO_EST_PROPRIO_ARQ")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "VALOR")
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    @Column(name = "QUANTIDADE")
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Only the day is stored; any time-of-day in the Date is lost on save.
     */
    @Column(name = "DATA_MOVIMENTO")
    @Temporal(TemporalType.DATE)
    public Date getDataMovimento() {
        return dataMovimento;
    }

    public void setDataMovimento(Date dataMovimento) {
        this.dataMovimento = dataMovimento;
    }

    /**
     * LAZY is a hint; under a provider that honours it, reading this outside an open persistence
     * context may fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_ESTOQUE")
    public CentroEstoque getCentroEstoque() {
        return centroEstoque;
    }

    public void setCentroEstoque(CentroEstoque centroEstoque) {
        this.centroEstoque = centroEstoque;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRADE_COR")
    public GradeCor getGradeCor() {
        return gradeCor;
    }

    public void setGradeCor(GradeCor gradeCor) {
        this.gradeCor = gradeCor;
    }
}
