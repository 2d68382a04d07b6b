/*
 * Maps CONTA_VALORES: an account under an AgenciaValores, identified by nrConta and dvConta. It
 * also holds a descricao, an ativo value, several convenio and DAC texts, a
 * NumeroRazaoContaBancaria and two PlanoConta links. The only logic is toString, which shows the
 * description. Every reference is lazy and has no cascade, so linked rows load on first use and
 * are saved separately.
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
@Table(name = "CONTA_VALORES")
public class ContaValores {

    private Long identificador;
    private AgenciaValores agenciaValor;
    private String nrConta;
    private String dvConta;
    private String descricao;
    private Short ativo;
    private String numeroConvenioPagamento;
    private String codigoDac;
    private NumeroRazaoContaBancaria numRazaoContaBancaria;
    private String numeroConvenio;
    private String numeroConvenioPagamentoFolha;
    private PlanoConta planoConta;
    private Short gerarLancamentoContabil;
    private PlanoConta pcChequeTransito;

    /**
     * The key column is ID_CONTA_VALOR, singular, while the table is CONTA_VALORES. Native queries
     * and joins must use that exact name.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_CONTA_VALOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This is the only link to the agency. Setting it writes ID_AGENCIA_VALOR, and the
     * AgenciaValores must already exist when this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AGENCIA_VALOR")
    public AgenciaValores getAgenciaValor() {
        return agenciaValor;
    }

    public void setAgenciaValor(AgenciaValores agenciaValor) {
        this.agenciaValor = agenciaValor;
    }

    /**
     * Lengths 20, 2 and 100 here and on the next two fields size the columns. The setters do not
     * check them, so callers must keep values within those limits.
     */
    @Column(name = "NR_CONTA", length = 20)
    public String getNrConta() {
        return nrConta;
    }

    public void setNrConta(String nrConta) {
        this.nrConta = nrConta;
    }

    @Column(name = "DV_CONTA", length = 2)
    public String getDvConta() {
        return dvConta;
    }

    public void setDvConta(String dvConta) {
        this.dvConta = dvConta;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * This is a Short wrapper, so null is a possible value beside any numbers stored.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * This field and the other convenio and DAC texts have no length, so the JPA default of 255
     * characters applies.
     */
    @Column(name = "NUMERO_CONVENIO_PAGAMENTO")
    public String getNumeroConvenioPagamento() {
        return numeroConvenioPagamento;
    }

    public void setNumeroConvenioPagamento(String numeroConvenioPagamento) {
        this.numeroConvenioPagamento = numeroConvenioPagamento;
    }

    @Column(name = "CODIGO_DAC")
    public String getCodigoDac() {
        return codigoDac;
    }

    public void setCodigoDac(String codigoDac) {
        this.codigoDac = codigoDac;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NUMERO_RAZAO_CONTA_BANCARIA")
    public NumeroRazaoContaBancaria getNumRazaoContaBancaria() {
        return numRazaoContaBancaria;
    }

    public void setNumRazaoContaBancaria(NumeroRazaoContaBancaria numRazaoContaBancaria) {
        this.numRazaoContaBancaria = numRazaoContaBancaria;
    }

    @Column(name = "NUMERO_CONVENIO")
    public String getNumeroConvenio() {
        return numeroConvenio;
    }

    public void setNumeroConvenio(String numeroConvenio) {
        this.numeroConvenio = numeroConvenio;
    }

    @Column(name = "NUMERO_CONVENIO_PAGAMENTO_FOLHA")
    public String getNumeroConvenioPagamentoFolha() {
        return numeroConvenioPagamentoFolha;
    }

    public void setNumeroConvenioPagamentoFolha(String numeroConvenioPagamentoFolha) {
        this.numeroConvenioPagamentoFolha = numeroConvenioPagamentoFolha;
    }

    /**
     * planoConta and pcChequeTransito both reference PlanoConta through different columns. Either
     * may hold the same row as the other, a different row, or null, independently.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA")
    public PlanoConta getPlanoConta() {
        return planoConta;
    }

    public void setPlanoConta(PlanoConta planoConta) {
        this.planoConta = planoConta;
    }

    /**
     * This is a Short, not a boolean, and the class does not link it to planoConta, so each value
     * is stored as set.
     */
    @Column(name = "GERAR_LANCAMENTO_CONTABIL")
    public Short getGerarLancamentoContabil() {
        return gerarLancamentoContabil;
    }

    public void setGerarLancamentoContabil(Short gerarLancamentoContabil) {
        this.gerarLancamentoContabil = gerarLancamentoContabil;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PC_CHEQUE_TRANSITO")
    public PlanoConta getPcChequeTransito() {
        return pcChequeTransito;
    }

    public void setPcChequeTransito(PlanoConta pcChequeTransito) {
        this.pcChequeTransito = pcChequeTransito;
    }

    /**
     * Shows the description. Because of String.valueOf, a null descricao yields the text "null"
     * instead of throwing. For example, a descricao of Caixa prints as Caixa.
     */
    @Override
    public String toString() {
        return String.valueOf(getDescricao());
    }
}
