/*
 * Maps table CONDICOES_PAGAMENTO to an entity that stores the parameters of a payment condition.
 * These are the instalment and due-day counts, a minimum instalment value, commission and
 * surcharge values, a card fee with its deduction switch, fixed or variable day settings and a
 * lazily loaded MeioPagamento. The class only stores these values: no instalment or due-date
 * calculation happens here, so their effect depends on the code that reads them. Every field is a
 * wrapper type, so any of them can be null, and none is range-checked.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@Table(name = "CONDICOES_PAGAMENTO")
public class CondicoesPagamento {

    private Long identificador;
    /**
     * condMutante is a Short switch and parcelasMutante a free-form String. This class neither
     * parses parcelasMutante nor ties it to numeroParcelas.
     */
    private Short condMutante;
    private String parcelasMutante;
    /**
     * Double holds binary floating point, so an amount such as 0.10 is stored as the nearest
     * double. Sums of several such values can differ from the exact decimal result in the last
     * digits.
     */
    private Double valorMinimoParcela;
    /**
     * A Short caps these counts at 32767. Narrowing a larger int with a cast wraps around: for
     * example, (short) 40000 becomes -25536.
     */
    private Short numeroParcelas;
    private Short numeroDiasVencimento;
    private Short entrada;
    private Short nrMaximoDiasMedios;
    private String nome;
    private Double minoracaoComissao;
    private Double majoracao;
    private MeioPagamento meioPagamento;
    /**
     * taxaCartao is stored beside the deducaoTaxa switch. Nothing in this class applies the fee or
     * reads the switch.
     */
    private Double taxaCartao;
    private Short deducaoTaxa;
    /**
     * diasDeslocamento, diaFixo and diaVariavel are Integer rather than Short, and no bounds are
     * checked here.
     */
    private Integer diasDeslocamento;
    /**
     * dataFixa is a Short switch kept alongside diaFixo and diaVariavel. Setting one of these
     * never clears the others, so all three can hold values at once.
     */
    private Short dataFixa;
    private Integer diaFixo;
    private Integer diaVariavel;
    /**
     * excluirDiasNaoUteis is a Short switch. No working-day calendar is consulted in this class.
     */
    private Short excluirDiasNaoUteis;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONDICOES_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "COND_MUTANTE")
    public Short getCondMutante() {
        return condMutante;
    }

    public void setCondMutante(Short condMutante) {
        this.condMutante = condMutante;
    }

    @Column(name = "PARCELAS_MUTANTE")
    public String getParcelasMutante() {
        return parcelasMutante;
    }

    public void setParcelasMutante(String parcelasMutante) {
        this.parcelasMutante = parcelasMutante;
    }

    @Column(name = "VALOR_MINIMO_PARCELA")
    public Double getValorMinimoParcela() {
        return valorMinimoParcela;
    }

    public void setValorMinimoParcela(Double valorMinimoParcela) {
        this.valorMinimoParcela = valorMinimoParcela;
    }

    @Column(name = "NUMERO_PARCELAS")
    public Short getNumeroParcelas() {
        return numeroParcelas;
    }

    public void setNumeroParcelas(Short numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
    }

    @Column(name = "NUMERO_DIAS_VENCIMENTO")
    public Short getNumeroDiasVencimento() {
        return numeroDiasVencimento;
    }

    public void setNumeroDiasVencimento(Short numeroDiasVencimento) {
        this.numeroDiasVencimento = numeroDiasVencimento;
    }

    @Column(name = "ENTRADA")
    public Short getEntrada() {
        return entrada;
    }

    public void setEntrada(Short entrada) {
        this.entrada = entrada;
    }

    @Column(name = "NR_MAXIMO_DIAS_MEDIOS")
    public Short getNrMaximoDiasMedios() {
        return nrMaximoDiasMedios;
    }

    public void setNrMaximoDiasMedios(Short nrMaximoDiasMedios) {
        this.nrMaximoDiasMedios = nrMaximoDiasMedios;
    }

    @Column(name = "NOME")
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Column(name = "MINORACAO_COMISSAO")
    public Double getMinoracaoComissao() {
        return minoracaoComissao;
    }

    public void setMinoracaoComissao(Double minoracaoComissao) {
        this.minoracaoComissao = minoracaoComissao;
    }

    @Column(name = "MAJORACAO")
    public Double getMajoracao() {
        return majoracao;
    }

    public void setMajoracao(Double majoracao) {
        this.majoracao = majoracao;
    }

    /**
     * Links to a MeioPagamento through ID_MEIO_PAGAMENTO, which is fetched lazily on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MEIO_PAGAMENTO")
    public MeioPagamento getMeioPagamento() {
        return meioPagamento;
    }

    public void setMeioPagamento(MeioPagamento meioPagamento) {
        this.meioPagamento = meioPagamento;
    }

    @Column(name = "TAXA_CARTAO")
    public Double getTaxaCartao() {
        return taxaCartao;
    }

    public void setTaxaCartao(Double taxaCartao) {
        this.taxaCartao = taxaCartao;
    }

    @Column(name = "DEDUCAO_TAXA")
    public Short getDeducaoTaxa() {
        return deducaoTaxa;
    }

    public void setDeducaoTaxa(Short deducaoTaxa) {
        this.deducaoTaxa = deducaoTaxa;
    }

    @Column(name = "DIAS_DESLOCAMENTO")
    public Integer getDiasDeslocamento() {
        return diasDeslocamento;
    }

    public void setDiasDeslocamento(Integer diasDeslocamento) {
        this.diasDeslocamento = diasDeslocamento;
    }

    @Column(name = "DATA_FIXA")
    public Short getDataFixa() {
        return dataFixa;
    }

    public void setDataFixa(Short dataFixa) {
        this.dataFixa = dataFixa;
    }

    @Column(name = "DIA_FIXO")
    public Integer getDiaFixo() {
        return diaFixo;
    }

    public void setDiaFixo(Integer diaFixo) {
        this.diaFixo = diaFixo;
    }

    @Column(name = "DIA_VARIAVEL")
    public Integer getDiaVariavel() {
        return diaVariavel;
    }

    public void setDiaVariavel(Integer diaVariavel) {
        this.diaVariavel = diaVariavel;
    }

    @Column(name = "EXCLUIR_DIAS_NAO_UTEIS")
    public Short getExcluirDiasNaoUteis() {
        return excluirDiasNaoUteis;
    }

    public void setExcluirDiasNaoUteis(Short excluirDiasNaoUteis) {
        this.excluirDiasNaoUteis = excluirDiasNaoUteis;
    }
}
