/*
 * Maps CONTAS_BAIXA, a row that holds only a key and twenty-one references to PlanoConta, each in
 * its own ID_PLANO_CONTA_ foreign key column. There is no logic: each getter returns its field and
 * each setter replaces it. All links are lazy, have no cascade and are nullable by default, so any
 * subset may be left empty. Referenced PlanoConta rows must already exist when this row is
 * flushed, and each is fetched only when first read.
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

/**
 * The accounts a settlement posts to instead of the company's.
 */
@Entity
@Table(name = "CONTAS_BAIXA")
public class ContasBaixa {

    /**
     * Generated on persist into ID_CONTAS_BAIXA, and null until then.
     */
    private Long identificador;
    /**
     * The references below include pairs separated by a Pag/Rec or Emb suffix. Each side of a pair
     * has its own column, so filling one side never fills the other.
     */
    private PlanoConta planoContaMulta;
    private PlanoConta planoContaAbatimento;
    private PlanoConta planoContaAntecipacao;
    private PlanoConta planoContaAtualMonPaga;
    private PlanoConta planoContaAtualMonRecebida;
    private PlanoConta planoContaCartorioPag;
    private PlanoConta planoContaCartorioRec;
    private PlanoConta planoContaCofins;
    private PlanoConta planoContaContrSoc;
    private PlanoConta planoContaDesc;
    private PlanoConta planoContaDescontosEmb;
    private PlanoConta planoContaDespBancPag;
    private PlanoConta planoContaDespBancRec;
    private PlanoConta planoContaIR;
    private PlanoConta planoContaIofPag;
    private PlanoConta planoContaIofRec;
    private PlanoConta planoContaJuros;
    private PlanoConta planoContaJurosEmb;
    private PlanoConta planoContaMultaEmb;
    private PlanoConta planoContaPis;
    private PlanoConta planoContaValorAdd;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONTAS_BAIXA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Multa and MultaEmb are separate columns, so setting this one leaves ID_PLANO_CONTA_MULTA_EMB
     * untouched.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_MULTA")
    public PlanoConta getPlanoContaMulta() {
        return planoContaMulta;
    }

    /**
     * Passing null clears ID_PLANO_CONTA_MULTA at the next flush. The PlanoConta row itself is
     * never deleted through this class, since no cascade is set.
     */
    public void setPlanoContaMulta(PlanoConta planoContaMulta) {
        this.planoContaMulta = planoContaMulta;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ABATIMENTO")
    public PlanoConta getPlanoContaAbatimento() {
        return planoContaAbatimento;
    }

    public void setPlanoContaAbatimento(PlanoConta planoContaAbatimento) {
        this.planoContaAbatimento = planoContaAbatimento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ANTECIPACAO")
    public PlanoConta getPlanoContaAntecipacao() {
        return planoContaAntecipacao;
    }

    public void setPlanoContaAntecipacao(PlanoConta planoContaAntecipacao) {
        this.planoContaAntecipacao = planoContaAntecipacao;
    }

    /**
     * The paid side is written PAGA in the column name, while its counterpart below ends in
     * RECEBI. Queries must use these exact strings.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ATUAL_MON_PAGA")
    public PlanoConta getPlanoContaAtualMonPaga() {
        return planoContaAtualMonPaga;
    }

    public void setPlanoContaAtualMonPaga(PlanoConta planoContaAtualMonPaga) {
        this.planoContaAtualMonPaga = planoContaAtualMonPaga;
    }

    /**
     * The join column name stops at RECEBI and does not follow the field name. Renaming the field
     * must not change this mapping string.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_ATUAL_MON_RECEBI")
    public PlanoConta getPlanoContaAtualMonRecebida() {
        return planoContaAtualMonRecebida;
    }

    public void setPlanoContaAtualMonRecebida(PlanoConta planoContaAtualMonRecebida) {
        this.planoContaAtualMonRecebida = planoContaAtualMonRecebida;
    }

    /**
     * This is the Pag side of a pair. The Rec side is mapped separately to
     * ID_PLANO_CONTA_CARTORIO_REC.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CARTORIO_PAG")
    public PlanoConta getPlanoContaCartorioPag() {
        return planoContaCartorioPag;
    }

    public void setPlanoContaCartorioPag(PlanoConta planoContaCartorioPag) {
        this.planoContaCartorioPag = planoContaCartorioPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CARTORIO_REC")
    public PlanoConta getPlanoContaCartorioRec() {
        return planoContaCartorioRec;
    }

    public void setPlanoContaCartorioRec(PlanoConta planoContaCartorioRec) {
        this.planoContaCartorioRec = planoContaCartorioRec;
    }

    /**
     * This is a single column with no Pag/Rec split, unlike the pairs around it. The same holds
     * for the contrSoc, IR and Pis references.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_COFINS")
    public PlanoConta getPlanoContaCofins() {
        return planoContaCofins;
    }

    public void setPlanoContaCofins(PlanoConta planoContaCofins) {
        this.planoContaCofins = planoContaCofins;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CONTR_SOC")
    public PlanoConta getPlanoContaContrSoc() {
        return planoContaContrSoc;
    }

    public void setPlanoContaContrSoc(PlanoConta planoContaContrSoc) {
        this.planoContaContrSoc = planoContaContrSoc;
    }

    /**
     * This field ends in Desc while its Emb partner is spelled planoContaDescontosEmb. Both are
     * independent columns.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESC")
    public PlanoConta getPlanoContaDesc() {
        return planoContaDesc;
    }

    public void setPlanoContaDesc(PlanoConta planoContaDesc) {
        this.planoContaDesc = planoContaDesc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESCONTOS_EMB")
    public PlanoConta getPlanoContaDescontosEmb() {
        return planoContaDescontosEmb;
    }

    public void setPlanoContaDescontosEmb(PlanoConta planoContaDescontosEmb) {
        this.planoContaDescontosEmb = planoContaDescontosEmb;
    }

    /**
     * This is the Pag side of the DespBanc pair. ID_PLANO_CONTA_DESP_BANC_REC is set only through
     * its own setter.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESP_BANC_PAG")
    public PlanoConta getPlanoContaDespBancPag() {
        return planoContaDespBancPag;
    }

    public void setPlanoContaDespBancPag(PlanoConta planoContaDespBancPag) {
        this.planoContaDespBancPag = planoContaDespBancPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DESP_BANC_REC")
    public PlanoConta getPlanoContaDespBancRec() {
        return planoContaDespBancRec;
    }

    public void setPlanoContaDespBancRec(PlanoConta planoContaDespBancRec) {
        this.planoContaDespBancRec = planoContaDespBancRec;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IR")
    public PlanoConta getPlanoContaIR() {
        return planoContaIR;
    }

    public void setPlanoContaIR(PlanoConta planoContaIR) {
        this.planoContaIR = planoContaIR;
    }

    /**
     * This is the Pag side of the Iof pair and is independent of ID_PLANO_CONTA_IOF_REC.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IOF_PAG")
    public PlanoConta getPlanoContaIofPag() {
        return planoContaIofPag;
    }

    public void setPlanoContaIofPag(PlanoConta planoContaIofPag) {
        this.planoContaIofPag = planoContaIofPag;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_IOF_REC")
    public PlanoConta getPlanoContaIofRec() {
        return planoContaIofRec;
    }

    public void setPlanoContaIofRec(PlanoConta planoContaIofRec) {
        this.planoContaIofRec = planoContaIofRec;
    }

    /**
     * Juros and JurosEmb are distinct columns, so a caller must choose the one it means. Nothing
     * here falls back from one to the other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_JUROS")
    public PlanoConta getPlanoContaJuros() {
        return planoContaJuros;
    }

    public void setPlanoContaJuros(PlanoConta planoContaJuros) {
        this.planoContaJuros = planoContaJuros;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_JUROS_EMB")
    public PlanoConta getPlanoContaJurosEmb() {
        return planoContaJurosEmb;
    }

    public void setPlanoContaJurosEmb(PlanoConta planoContaJurosEmb) {
        this.planoContaJurosEmb = planoContaJurosEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_MULTA_EMB")
    public PlanoConta getPlanoContaMultaEmb() {
        return planoContaMultaEmb;
    }

    public void setPlanoContaMultaEmb(PlanoConta planoContaMultaEmb) {
        this.planoContaMultaEmb = planoContaMultaEmb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_PIS")
    public PlanoConta getPlanoContaPis() {
        return planoContaPis;
    }

    public void setPlanoContaPis(PlanoConta planoContaPis) {
        this.planoContaPis = planoContaPis;
    }

    /**
     * This is the last reference. A new account link would need its own field, annotated getter,
     * setter and join column, following the same lazy ManyToOne pattern.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_VALOR_ADD")
    public PlanoConta getPlanoContaValorAdd() {
        return planoContaValorAdd;
    }

    public void setPlanoContaValorAdd(PlanoConta planoContaValorAdd) {
        this.planoContaValorAdd = planoContaValorAdd;
    }
}
