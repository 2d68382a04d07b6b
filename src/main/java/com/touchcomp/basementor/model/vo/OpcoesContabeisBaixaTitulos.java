/*
 * Maps OPCOES_CONTABEIS_BAIXA_TITULOS to a JPA entity with property access through the getters and
 * setters. Each row combines three selectors, pagRec, tipoDoc and formaPagamento, with a set of
 * HistoricoPadrao references. Every reference is a lazy many-to-one with no cascade, so the
 * HistoricoPadrao rows must exist first. Deleting this row never deletes them. The class only
 * stores values and picks no historico itself, so the code that reads an
 * OpcoesContabeisBaixaTitulos decides which getter applies to a given amount.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "OPCOES_CONTABEIS_BAIXA_TITULOS")
public class OpcoesContabeisBaixaTitulos {

    private Long identificador;
    /**
     * A nullable Short; the values are not interpreted here, and unboxing a null throws
     * NullPointerException.
     */
    private Short pagRec;
    private TipoDoc tipoDoc;
    private Short formaPagamento;
    /**
     * The fourteen histCred fields each have a histDev counterpart with the same suffix, from
     * ValorAbatimento through ValorPis. histDespesaCartorio, histIR and histValorAdicional have no
     * pair. Adding a new amount type on one side usually means adding the matching field, getter,
     * setter and column on the other.
     */
    private HistoricoPadrao histCredValorAbatimento;
    private HistoricoPadrao histCredValorAtMonetaria;
    private HistoricoPadrao histCredValorBaixa;
    private HistoricoPadrao histCredValorCofins;
    private HistoricoPadrao histCredValorContrSocial;
    private HistoricoPadrao histCredValorDescEmb;
    private HistoricoPadrao histCredValorDesconto;
    private HistoricoPadrao histCredValorDespBancaria;
    private HistoricoPadrao histCredValorIOF;
    private HistoricoPadrao histCredValorJuros;
    private HistoricoPadrao histCredValorJurosEmb;
    private HistoricoPadrao histCredValorMulta;
    private HistoricoPadrao histCredValorMultaEmb;
    private HistoricoPadrao histCredValorPis;
    private HistoricoPadrao histDespesaCartorio;
    private HistoricoPadrao histDevValorAbatimento;
    private HistoricoPadrao histDevValorAtMonetaria;
    private HistoricoPadrao histDevValorBaixa;
    private HistoricoPadrao histDevValorCofins;
    private HistoricoPadrao histDevValorContrSocial;
    private HistoricoPadrao histDevValorDescEmb;
    private HistoricoPadrao histDevValorDesconto;
    private HistoricoPadrao histDevValorDespBancaria;
    private HistoricoPadrao histDevValorIOF;
    private HistoricoPadrao histDevValorJuros;
    private HistoricoPadrao histDevValorJurosEmb;
    private HistoricoPadrao histDevValorMulta;
    private HistoricoPadrao histDevValorMultaEmb;
    private HistoricoPadrao histDevValorPis;
    private HistoricoPadrao histIR;
    private HistoricoPadrao histValorAdicional;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_CONTABE_BAIXA_TITULOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "PAG_REC")
    public Short getPagRec() {
        return pagRec;
    }

    public void setPagRec(Short pagRec) {
        this.pagRec = pagRec;
    }

    /**
     * A lazy, non-cascading link to TipoDoc; a TipoDoc must already be persisted before it is
     * assigned here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_DOC")
    public TipoDoc getTipoDoc() {
        return tipoDoc;
    }

    public void setTipoDoc(TipoDoc tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    /**
     * Another nullable Short selector with no meaning defined here; it is stored alongside pagRec
     * and tipoDoc without any check between them.
     */
    @Column(name = "FORMA_PAGAMENTO")
    public Short getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(Short formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    /**
     * Each HistoricoPadrao getter below repeats this mapping: a lazy many-to-one, no cascade, and
     * a join column named after the field with an ID_ prefix. Reading one outside an open
     * persistence context may fail, because only a proxy may have been loaded.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_ABATIMENTO")
    public HistoricoPadrao getHistCredValorAbatimento() {
        return histCredValorAbatimento;
    }

    /**
     * Setters only assign the reference. Assigning null clears the foreign key at flush and never
     * deletes the HistoricoPadrao row.
     */
    public void setHistCredValorAbatimento(HistoricoPadrao histCredValorAbatimento) {
        this.histCredValorAbatimento = histCredValorAbatimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_AT_MONETARIA")
    public HistoricoPadrao getHistCredValorAtMonetaria() {
        return histCredValorAtMonetaria;
    }

    public void setHistCredValorAtMonetaria(HistoricoPadrao histCredValorAtMonetaria) {
        this.histCredValorAtMonetaria = histCredValorAtMonetaria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_BAIXA")
    public HistoricoPadrao getHistCredValorBaixa() {
        return histCredValorBaixa;
    }

    public void setHistCredValorBaixa(HistoricoPadrao histCredValorBaixa) {
        this.histCredValorBaixa = histCredValorBaixa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_COFINS")
    public HistoricoPadrao getHistCredValorCofins() {
        return histCredValorCofins;
    }

    public void setHistCredValorCofins(HistoricoPadrao histCredValorCofins) {
        this.histCredValorCofins = histCredValorCofins;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_CONTR_SOCIAL")
    public HistoricoPadrao getHistCredValorContrSocial() {
        return histCredValorContrSocial;
    }

    public void setHistCredValorContrSocial(HistoricoPadrao histCredValorContrSocial) {
        this.histCredValorContrSocial = histCredValorContrSocial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_DESC_EMB")
    public HistoricoPadrao getHistCredValorDescEmb() {
        return histCredValorDescEmb;
    }

    public void setHistCredValorDescEmb(HistoricoPadrao histCredValorDescEmb) {
        this.histCredValorDescEmb = histCredValorDescEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_DESCONTO")
    public HistoricoPadrao getHistCredValorDesconto() {
        return histCredValorDesconto;
    }

    public void setHistCredValorDesconto(HistoricoPadrao histCredValorDesconto) {
        this.histCredValorDesconto = histCredValorDesconto;
    }

    /**
     * The column name is cut to DESP_BANCARI to stay within 31 characters. Its debit-side twin
     * below keeps DESP_BANCARIA because that name already fits. The two strings are meant to
     * differ and should not be made to match.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_DESP_BANCARI")
    public HistoricoPadrao getHistCredValorDespBancaria() {
        return histCredValorDespBancaria;
    }

    public void setHistCredValorDespBancaria(HistoricoPadrao histCredValorDespBancaria) {
        this.histCredValorDespBancaria = histCredValorDespBancaria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_IOF")
    public HistoricoPadrao getHistCredValorIOF() {
        return histCredValorIOF;
    }

    public void setHistCredValorIOF(HistoricoPadrao histCredValorIOF) {
        this.histCredValorIOF = histCredValorIOF;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_JUROS")
    public HistoricoPadrao getHistCredValorJuros() {
        return histCredValorJuros;
    }

    public void setHistCredValorJuros(HistoricoPadrao histCredValorJuros) {
        this.histCredValorJuros = histCredValorJuros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_JUROS_EMB")
    public HistoricoPadrao getHistCredValorJurosEmb() {
        return histCredValorJurosEmb;
    }

    public void setHistCredValorJurosEmb(HistoricoPadrao histCredValorJurosEmb) {
        this.histCredValorJurosEmb = histCredValorJurosEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_MULTA")
    public HistoricoPadrao getHistCredValorMulta() {
        return histCredValorMulta;
    }

    public void setHistCredValorMulta(HistoricoPadrao histCredValorMulta) {
        this.histCredValorMulta = histCredValorMulta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_MULTA_EMB")
    public HistoricoPadrao getHistCredValorMultaEmb() {
        return histCredValorMultaEmb;
    }

    public void setHistCredValorMultaEmb(HistoricoPadrao histCredValorMultaEmb) {
        this.histCredValorMultaEmb = histCredValorMultaEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_CRED_VALOR_PIS")
    public HistoricoPadrao getHistCredValorPis() {
        return histCredValorPis;
    }

    public void setHistCredValorPis(HistoricoPadrao histCredValorPis) {
        this.histCredValorPis = histCredValorPis;
    }

    /**
     * An unpaired reference with no histDev twin; it sits between the credit and debit groups only
     * in declaration order.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DESPESA_CARTORIO")
    public HistoricoPadrao getHistDespesaCartorio() {
        return histDespesaCartorio;
    }

    public void setHistDespesaCartorio(HistoricoPadrao histDespesaCartorio) {
        this.histDespesaCartorio = histDespesaCartorio;
    }

    /**
     * The debit-side group starts here and mirrors the credit-side group one for one, with the
     * same lazy, non-cascading mapping. Each join column swaps CRED for DEV in the name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_ABATIMENTO")
    public HistoricoPadrao getHistDevValorAbatimento() {
        return histDevValorAbatimento;
    }

    public void setHistDevValorAbatimento(HistoricoPadrao histDevValorAbatimento) {
        this.histDevValorAbatimento = histDevValorAbatimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_AT_MONETARIA")
    public HistoricoPadrao getHistDevValorAtMonetaria() {
        return histDevValorAtMonetaria;
    }

    public void setHistDevValorAtMonetaria(HistoricoPadrao histDevValorAtMonetaria) {
        this.histDevValorAtMonetaria = histDevValorAtMonetaria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_BAIXA")
    public HistoricoPadrao getHistDevValorBaixa() {
        return histDevValorBaixa;
    }

    public void setHistDevValorBaixa(HistoricoPadrao histDevValorBaixa) {
        this.histDevValorBaixa = histDevValorBaixa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_COFINS")
    public HistoricoPadrao getHistDevValorCofins() {
        return histDevValorCofins;
    }

    public void setHistDevValorCofins(HistoricoPadrao histDevValorCofins) {
        this.histDevValorCofins = histDevValorCofins;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_CONTR_SOCIAL")
    public HistoricoPadrao getHistDevValorContrSocial() {
        return histDevValorContrSocial;
    }

    public void setHistDevValorContrSocial(HistoricoPadrao histDevValorContrSocial) {
        this.histDevValorContrSocial = histDevValorContrSocial;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_DESC_EMB")
    public HistoricoPadrao getHistDevValorDescEmb() {
        return histDevValorDescEmb;
    }

    public void setHistDevValorDescEmb(HistoricoPadrao histDevValorDescEmb) {
        this.histDevValorDescEmb = histDevValorDescEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_DESCONTO")
    public HistoricoPadrao getHistDevValorDesconto() {
        return histDevValorDesconto;
    }

    public void setHistDevValorDesconto(HistoricoPadrao histDevValorDesconto) {
        this.histDevValorDesconto = histDevValorDesconto;
    }

    /**
     * ID_HIST_DEV_VALOR_DESP_BANCARIA is exactly 31 characters, so the full word fits here, unlike
     * in the credit-side column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_DESP_BANCARIA")
    public HistoricoPadrao getHistDevValorDespBancaria() {
        return histDevValorDespBancaria;
    }

    public void setHistDevValorDespBancaria(HistoricoPadrao histDevValorDespBancaria) {
        this.histDevValorDespBancaria = histDevValorDespBancaria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_IOF")
    public HistoricoPadrao getHistDevValorIOF() {
        return histDevValorIOF;
    }

    public void setHistDevValorIOF(HistoricoPadrao histDevValorIOF) {
        this.histDevValorIOF = histDevValorIOF;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_JUROS")
    public HistoricoPadrao getHistDevValorJuros() {
        return histDevValorJuros;
    }

    public void setHistDevValorJuros(HistoricoPadrao histDevValorJuros) {
        this.histDevValorJuros = histDevValorJuros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_JUROS_EMB")
    public HistoricoPadrao getHistDevValorJurosEmb() {
        return histDevValorJurosEmb;
    }

    public void setHistDevValorJurosEmb(HistoricoPadrao histDevValorJurosEmb) {
        this.histDevValorJurosEmb = histDevValorJurosEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_MULTA")
    public HistoricoPadrao getHistDevValorMulta() {
        return histDevValorMulta;
    }

    public void setHistDevValorMulta(HistoricoPadrao histDevValorMulta) {
        this.histDevValorMulta = histDevValorMulta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_MULTA_EMB")
    public HistoricoPadrao getHistDevValorMultaEmb() {
        return histDevValorMultaEmb;
    }

    public void setHistDevValorMultaEmb(HistoricoPadrao histDevValorMultaEmb) {
        this.histDevValorMultaEmb = histDevValorMultaEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_DEV_VALOR_PIS")
    public HistoricoPadrao getHistDevValorPis() {
        return histDevValorPis;
    }

    public void setHistDevValorPis(HistoricoPadrao histDevValorPis) {
        this.histDevValorPis = histDevValorPis;
    }

    /**
     * One of the two trailing unpaired references, with the same lazy, non-cascading mapping as
     * the rest.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_IR")
    public HistoricoPadrao getHistIR() {
        return histIR;
    }

    public void setHistIR(HistoricoPadrao histIR) {
        this.histIR = histIR;
    }

    /**
     * The last unpaired reference; a new HistoricoPadrao field needs the same getter annotations,
     * or the provider will not map it under property access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HIST_VALOR_ADICIONAL")
    public HistoricoPadrao getHistValorAdicional() {
        return histValorAdicional;
    }

    public void setHistValorAdicional(HistoricoPadrao histValorAdicional) {
        this.histValorAdicional = histValorAdicional;
    }
}
