/*
 * Stores one baixa of a Titulo in table BAIXA_TITULO: the VALOR amount, many independent nullable
 * Double amount columns, and links to a GrupoDeBaixaFormas, a ContasBaixa, a Cheque and accounting
 * entries. Three mappings touch LancamentoCtbGerencial: a one-to-many list whose rows carry
 * ID_BAIXA_TITULO, and two many-to-one references stored in this table. Cascades differ by link.
 * Saving or deleting a BaixaTitulo also saves or deletes the list entries, both single entries and
 * the ContasBaixa, but not the Titulo, the group or the Cheque, which have no cascade.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BAIXA_TITULO")
public class BaixaTitulo {

    private Long identificador;
    /**
     * Every amount field is a boxed Double, so null columns come back as null, and arithmetic on
     * them unboxes and throws NullPointerException unless callers default them first.
     */
    private Double valor;
    private Titulo titulo;
    private GrupoDeBaixaFormas grupoDeBaixaFormas;
    private List<LancamentoCtbGerencial> lancCtbGerencial = new ArrayList<>();
    private Double vrJuros;
    private Double vrDesconto;
    private LancamentoCtbGerencial lancamentoCtbGerencial;
    private LancamentoCtbGerencial lancCTbGerencialLiquidacao;
    private Double vrContribSocial;
    private Double vrDespBancariaPaga;
    private Double vrDespBancariaRecebida;
    private Double vrAtualizacaoMonetariaPaga;
    private Double vrAtualizacaoMonetariaRecebida;
    private Double vrPis;
    private Double vrConfins;
    private Double vrMulta;
    private Double vrAbatimento;
    private Double vrDespesaCartorioPaga;
    private Double vrDespesaCartorioRecebida;
    private Double vrIR;
    private Double saldoBaixa;
    private Double vrIOFPago;
    private ContasBaixa contasBaixa;
    private Cheque cheque;
    private Double totalOperacao;
    private Double valorAdicional;
    private Double vrIOFRecebido;
    private Double vrJurosEmbutido;
    private Double vrMultaEmbutido;

    @Id
    @GeneratedValue
    @Column(name = "ID_BAIXA_TITULO")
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

    /**
     * Lazy many-to-one with no cascade, so several baixas may name one Titulo, and that Titulo
     * must already be managed when this row is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TITULO")
    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    /**
     * The property is grupoDeBaixaFormas and the column is ID_GRUPO_BAIXA_FORMAS. The group is
     * neither saved nor deleted with this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_BAIXA_FORMAS")
    public GrupoDeBaixaFormas getGrupoDeBaixaFormas() {
        return grupoDeBaixaFormas;
    }

    public void setGrupoDeBaixaFormas(GrupoDeBaixaFormas grupoDeBaixaFormas) {
        this.grupoDeBaixaFormas = grupoDeBaixaFormas;
    }

    /**
     * A unidirectional one-to-many with a join column. The foreign key ID_BAIXA_TITULO lives in
     * the LancamentoCtbGerencial table and is written from this side, so adding an entry to this
     * list is what links it. Cascade ALL persists new entries and removes them when this row is
     * removed. There is no orphanRemoval, so dropping an entry from the list does not delete it.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_BAIXA_TITULO")
    public List<LancamentoCtbGerencial> getLancCtbGerencial() {
        return lancCtbGerencial;
    }

    public void setLancCtbGerencial(List<LancamentoCtbGerencial> lancCtbGerencial) {
        this.lancCtbGerencial = lancCtbGerencial;
    }

    @Column(name = "VR_JUROS")
    public Double getVrJuros() {
        return vrJuros;
    }

    public void setVrJuros(Double vrJuros) {
        this.vrJuros = vrJuros;
    }

    @Column(name = "VR_DESCONTO")
    public Double getVrDesconto() {
        return vrDesconto;
    }

    public void setVrDesconto(Double vrDesconto) {
        this.vrDesconto = vrDesconto;
    }

    /**
     * Cascade ALL on a many-to-one, so persist and merge flow to the referenced
     * LancamentoCtbGerencial, and removing this BaixaTitulo also removes it.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANCAMENTO_CTB_GERENCIAL")
    public LancamentoCtbGerencial getLancamentoCtbGerencial() {
        return lancamentoCtbGerencial;
    }

    public void setLancamentoCtbGerencial(LancamentoCtbGerencial lancamentoCtbGerencial) {
        this.lancamentoCtbGerencial = lancamentoCtbGerencial;
    }

    /**
     * A second, independent entry stored in ID_LANC_CTB_GERENCIAL_LIQ with the same cascade. JPQL
     * names it lancCTbGerencialLiquidacao, with that capital T.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LANC_CTB_GERENCIAL_LIQ")
    public LancamentoCtbGerencial getLancCTbGerencialLiquidacao() {
        return lancCTbGerencialLiquidacao;
    }

    public void setLancCTbGerencialLiquidacao(LancamentoCtbGerencial lancCTbGerencialLiquidacao) {
        this.lancCTbGerencialLiquidacao = lancCTbGerencialLiquidacao;
    }

    @Column(name = "VR_CONTRIB_SOCIAL")
    public Double getVrContribSocial() {
        return vrContribSocial;
    }

    public void setVrContribSocial(Double vrContribSocial) {
        this.vrContribSocial = vrContribSocial;
    }

    @Column(name = "VR_DESP_BANCARIA_PAGA")
    public Double getVrDespBancariaPaga() {
        return vrDespBancariaPaga;
    }

    public void setVrDespBancariaPaga(Double vrDespBancariaPaga) {
        this.vrDespBancariaPaga = vrDespBancariaPaga;
    }

    @Column(name = "VR_DESP_BANCARIA_RECEBIDA")
    public Double getVrDespBancariaRecebida() {
        return vrDespBancariaRecebida;
    }

    public void setVrDespBancariaRecebida(Double vrDespBancariaRecebida) {
        this.vrDespBancariaRecebida = vrDespBancariaRecebida;
    }

    @Column(name = "VR_AT_MONETARIA_PAGA")
    public Double getVrAtualizacaoMonetariaPaga() {
        return vrAtualizacaoMonetariaPaga;
    }

    public void setVrAtualizacaoMonetariaPaga(Double vrAtualizacaoMonetariaPaga) {
        this.vrAtualizacaoMonetariaPaga = vrAtualizacaoMonetariaPaga;
    }

    @Column(name = "VR_AT_MONETARIA_RECEBIDA")
    public Double getVrAtualizacaoMonetariaRecebida() {
        return vrAtualizacaoMonetariaRecebida;
    }

    public void setVrAtualizacaoMonetariaRecebida(Double vrAtualizacaoMonetariaRecebida) {
        this.vrAtualizacaoMonetariaRecebida = vrAtualizacaoMonetariaRecebida;
    }

    @Column(name = "VR_PIS")
    public Double getVrPis() {
        return vrPis;
    }

    public void setVrPis(Double vrPis) {
        this.vrPis = vrPis;
    }

    /**
     * JPQL uses the property name vrConfins, while the database column is VR_COFINS.
     */
    @Column(name = "VR_COFINS")
    public Double getVrConfins() {
        return vrConfins;
    }

    public void setVrConfins(Double vrConfins) {
        this.vrConfins = vrConfins;
    }

    @Column(name = "VR_MULTA")
    public Double getVrMulta() {
        return vrMulta;
    }

    public void setVrMulta(Double vrMulta) {
        this.vrMulta = vrMulta;
    }

    @Column(name = "VR_ABATIMENTO")
    public Double getVrAbatimento() {
        return vrAbatimento;
    }

    public void setVrAbatimento(Double vrAbatimento) {
        this.vrAbatimento = vrAbatimento;
    }

    @Column(name = "VR_DESPESA_CARTORIO_PAGA")
    public Double getVrDespesaCartorioPaga() {
        return vrDespesaCartorioPaga;
    }

    public void setVrDespesaCartorioPaga(Double vrDespesaCartorioPaga) {
        this.vrDespesaCartorioPaga = vrDespesaCartorioPaga;
    }

    @Column(name = "VR_DESPESA_CARTORIO_RECEBIDA")
    public Double getVrDespesaCartorioRecebida() {
        return vrDespesaCartorioRecebida;
    }

    public void setVrDespesaCartorioRecebida(Double vrDespesaCartorioRecebida) {
        this.vrDespesaCartorioRecebida = vrDespesaCartorioRecebida;
    }

    @Column(name = "VR_IR")
    public Double getVrIR() {
        return vrIR;
    }

    public void setVrIR(Double vrIR) {
        this.vrIR = vrIR;
    }

    /**
     * Stored as given, and nothing in this class derives it from valor or the other amounts.
     */
    @Column(name = "SALDO_BAIXA")
    public Double getSaldoBaixa() {
        return saldoBaixa;
    }

    public void setSaldoBaixa(Double saldoBaixa) {
        this.saldoBaixa = saldoBaixa;
    }

    @Column(name = "VR_IOF_PAGO")
    public Double getVrIOFPago() {
        return vrIOFPago;
    }

    public void setVrIOFPago(Double vrIOFPago) {
        this.vrIOFPago = vrIOFPago;
    }

    /**
     * Owned one-to-one with cascade and orphan removal. Setting a different ContasBaixa, or null,
     * deletes the previous one's row at flush, and removing this row removes it too.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "ID_CONTAS_BAIXA")
    public ContasBaixa getContasBaixa() {
        return contasBaixa;
    }

    public void setContasBaixa(ContasBaixa contasBaixa) {
        this.contasBaixa = contasBaixa;
    }

    /**
     * No cascade, so the Cheque must be saved separately, and many baixas may share one Cheque.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CHEQUE")
    public Cheque getCheque() {
        return cheque;
    }

    public void setCheque(Cheque cheque) {
        this.cheque = cheque;
    }

    @Column(name = "TOTAL_OPERACAO")
    public Double getTotalOperacao() {
        return totalOperacao;
    }

    public void setTotalOperacao(Double totalOperacao) {
        this.totalOperacao = totalOperacao;
    }

    @Column(name = "VALOR_ADICIONAL")
    public Double getValorAdicional() {
        return valorAdicional;
    }

    public void setValorAdicional(Double valorAdicional) {
        this.valorAdicional = valorAdicional;
    }

    /**
     * Column VR_IOFRECEBIDO has no underscore between IOF and RECEBIDO, unlike VR_IOF_PAGO, so
     * native SQL must use it exactly.
     */
    @Column(name = "VR_IOFRECEBIDO")
    public Double getVrIOFRecebido() {
        return vrIOFRecebido;
    }

    public void setVrIOFRecebido(Double vrIOFRecebido) {
        this.vrIOFRecebido = vrIOFRecebido;
    }

    /**
     * VR_JUROS_EMBUTIDO and VR_MULTA_EMBUTIDO are columns separate from VR_JUROS and VR_MULTA, and
     * this class does not combine them.
     */
    @Column(name = "VR_JUROS_EMBUTIDO")
    public Double getVrJurosEmbutido() {
        return vrJurosEmbutido;
    }

    public void setVrJurosEmbutido(Double vrJurosEmbutido) {
        this.vrJurosEmbutido = vrJurosEmbutido;
    }

    @Column(name = "VR_MULTA_EMBUTIDO")
    public Double getVrMultaEmbutido() {
        return vrMultaEmbutido;
    }

    public void setVrMultaEmbutido(Double vrMultaEmbutido) {
        this.vrMultaEmbutido = vrMultaEmbutido;
    }
}
