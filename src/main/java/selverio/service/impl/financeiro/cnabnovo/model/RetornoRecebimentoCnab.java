/*
 * Holds the data of one returned receivable item as a mutable bean: status, title and "nosso
 * número" identifiers, boxed amounts, movement and occurrence codes with their messages, the
 * linked BoletoTitulo and Titulo, and three dates. Almost every member only stores or returns a
 * field. The occurrence, credit and fee-debit dates each have two setters. One takes text, parses
 * it as ddMMyy or ddMMyyyy and stores null for blank, placeholder or unparseable input. The other
 * stores a Date as given. No field is derived from or checked against another, so callers may set
 * them in any order.
 */
package selverio.service.impl.financeiro.cnabnovo.model;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.Titulo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * No equals or hashCode is defined, so instances in sets or as map keys are compared by identity,
 * not by field values.
 */
public class RetornoRecebimentoCnab {

    /**
     * Used only by the three text date setters, to record a ParseException together with the raw
     * input that caused it.
     */
    private static final Logger logger = Logger.getLogger(RetornoRecebimentoCnab.class);

    private Integer status;
    private String nrTitulo;
    private String nrNossoNumero;
    /**
     * All amounts are boxed Double and stay null until set, so arithmetic on an unset getter's
     * result throws NullPointerException when unboxed.
     */
    private Double valorBaixa;
    private Double valorJuros;
    private Double valorMulta;
    private Double valorDesconto;
    private Double valorTarifaCobranca;
    private Double valorOutrosCreditos;
    private Double valorAbatimento;
    private Double valorIof;
    private Double valorDespesasBancarias;
    private String descMovRet;
    private String codMovRetorno;
    /**
     * Each of the five code/message pairs is stored independently; nothing links a code to its
     * message, so a caller changing one must set the other too.
     */
    private String codOcorrencia1;
    private String msgOcorrencia1;
    private String codOcorrencia2;
    private String msgOcorrencia2;
    private String codOcorrencia3;
    private String msgOcorrencia3;
    private String codOcorrencia4;
    private String msgOcorrencia4;
    private String codOcorrencia5;
    private String msgOcorrencia5;
    private BoletoTitulo boletoTitulo;
    /**
     * The due date stays as raw text and, unlike the three Date fields below, is never parsed by
     * this class.
     */
    private String dataVencimentoString;
    private Double valorTitulo;
    private Double saldoAtualTitulo;
    /**
     * Boxed and null until set, so using the getter directly in a condition throws
     * NullPointerException when nothing was assigned.
     */
    private Boolean baixarPeloMovRetorno;
    private Titulo titulo;
    /**
     * This field, dataCredito and dataDebitoTarifa are each filled through an overloaded pair of
     * setters, one taking text and one taking a Date.
     */
    private Date dataOcorrencia;
    private Date dataCredito;
    private String numeroProtocolo;
    private String numeroCartorio;
    private Date dataDebitoTarifa;
    private String nrSequencialRegistro;

    /**
     * Leaves every field null, including the amounts and the baixarPeloMovRetorno flag.
     */
    public RetornoRecebimentoCnab() {
    }

    /**
     * Sets only status and nrTitulo; all other fields remain null until their setters run.
     */
    public RetornoRecebimentoCnab(Integer status, String nrTitulo) {
        this.status = status;
        this.nrTitulo = nrTitulo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getNrTitulo() {
        return nrTitulo;
    }

    public void setNrTitulo(String nrTitulo) {
        this.nrTitulo = nrTitulo;
    }

    public Double getValorBaixa() {
        return valorBaixa;
    }

    public void setValorBaixa(Double valorBaixa) {
        this.valorBaixa = valorBaixa;
    }

    public Double getValorJuros() {
        return valorJuros;
    }

    public void setValorJuros(Double valorJuros) {
        this.valorJuros = valorJuros;
    }

    public Double getValorMulta() {
        return valorMulta;
    }

    public void setValorMulta(Double valorMulta) {
        this.valorMulta = valorMulta;
    }

    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public Double getValorTarifaCobranca() {
        return valorTarifaCobranca;
    }

    public void setValorTarifaCobranca(Double valorTarifaCobranca) {
        this.valorTarifaCobranca = valorTarifaCobranca;
    }

    public Double getValorOutrosCreditos() {
        return valorOutrosCreditos;
    }

    public void setValorOutrosCreditos(Double valorOutrosCreditos) {
        this.valorOutrosCreditos = valorOutrosCreditos;
    }

    public Double getValorAbatimento() {
        return valorAbatimento;
    }

    public void setValorAbatimento(Double valorAbatimento) {
        this.valorAbatimento = valorAbatimento;
    }

    public Double getValorIof() {
        return valorIof;
    }

    public void setValorIof(Double valorIof) {
        this.valorIof = valorIof;
    }

    public Double getValorDespesasBancarias() {
        return valorDespesasBancarias;
    }

    public void setValorDespesasBancarias(Double valorDespesasBancarias) {
        this.valorDespesasBancarias = valorDespesasBancarias;
    }

    public String getDescMovRet() {
        return descMovRet;
    }

    public void setDescMovRet(String descMovRet) {
        this.descMovRet = descMovRet;
    }

    public String getCodMovRetorno() {
        return codMovRetorno;
    }

    public void setCodMovRetorno(String codMovRetorno) {
        this.codMovRetorno = codMovRetorno;
    }

    public String getCodOcorrencia1() {
        return codOcorrencia1;
    }

    public void setCodOcorrencia1(String codOcorrencia1) {
        this.codOcorrencia1 = codOcorrencia1;
    }

    public String getMsgOcorrencia1() {
        return msgOcorrencia1;
    }

    public void setMsgOcorrencia1(String msgOcorrencia1) {
        this.msgOcorrencia1 = msgOcorrencia1;
    }

    public String getCodOcorrencia2() {
        return codOcorrencia2;
    }

    public void setCodOcorrencia2(String codOcorrencia2) {
        this.codOcorrencia2 = codOcorrencia2;
    }

    public String getMsgOcorrencia2() {
        return msgOcorrencia2;
    }

    public void setMsgOcorrencia2(String msgOcorrencia2) {
        this.msgOcorrencia2 = msgOcorrencia2;
    }

    public String getCodOcorrencia3() {
        return codOcorrencia3;
    }

    public void setCodOcorrencia3(String codOcorrencia3) {
        this.codOcorrencia3 = codOcorrencia3;
    }

    public String getMsgOcorrencia3() {
        return msgOcorrencia3;
    }

    public void setMsgOcorrencia3(String msgOcorrencia3) {
        this.msgOcorrencia3 = msgOcorrencia3;
    }

    public String getCodOcorrencia4() {
        return codOcorrencia4;
    }

    public void setCodOcorrencia4(String codOcorrencia4) {
        this.codOcorrencia4 = codOcorrencia4;
    }

    public String getMsgOcorrencia4() {
        return msgOcorrencia4;
    }

    public void setMsgOcorrencia4(String msgOcorrencia4) {
        this.msgOcorrencia4 = msgOcorrencia4;
    }

    public String getCodOcorrencia5() {
        return codOcorrencia5;
    }

    public void setCodOcorrencia5(String codOcorrencia5) {
        this.codOcorrencia5 = codOcorrencia5;
    }

    public String getMsgOcorrencia5() {
        return msgOcorrencia5;
    }

    public void setMsgOcorrencia5(String msgOcorrencia5) {
        this.msgOcorrencia5 = msgOcorrencia5;
    }

    public String getNrNossoNumero() {
        return nrNossoNumero;
    }

    public void setNrNossoNumero(String nrNossoNumero) {
        this.nrNossoNumero = nrNossoNumero;
    }

    public BoletoTitulo getBoletoTitulo() {
        return boletoTitulo;
    }

    public void setBoletoTitulo(BoletoTitulo boletoTitulo) {
        this.boletoTitulo = boletoTitulo;
    }

    public String getDataVencimentoString() {
        return dataVencimentoString;
    }

    public void setDataVencimentoString(String dataVencimentoString) {
        this.dataVencimentoString = dataVencimentoString;
    }

    public Double getValorTitulo() {
        return valorTitulo;
    }

    public void setValorTitulo(Double valorTitulo) {
        this.valorTitulo = valorTitulo;
    }

    public Double getSaldoAtualTitulo() {
        return saldoAtualTitulo;
    }

    public void setSaldoAtualTitulo(Double saldoAtualTitulo) {
        this.saldoAtualTitulo = saldoAtualTitulo;
    }

    public Boolean getBaixarPeloMovRetorno() {
        return baixarPeloMovRetorno;
    }

    public void setBaixarPeloMovRetorno(Boolean baixarPeloMovRetorno) {
        this.baixarPeloMovRetorno = baixarPeloMovRetorno;
    }

    public Titulo getTitulo() {
        return titulo;
    }

    public void setTitulo(Titulo titulo) {
        this.titulo = titulo;
    }

    public Date getDataOcorrencia() {
        return dataOcorrencia;
    }

    /**
     * Turns fixed-width day-month-year text into a Date. Null, empty text, or text containing six
     * consecutive zeros skips parsing and stores null. For example "00000000" gives null, and so
     * does "10000000", because it also contains that run of zeros.
     */
    public void setDataOcorrencia(String dataOcorrencia) {
        try {
            if (dataOcorrencia != null && !dataOcorrencia.isEmpty() && !dataOcorrencia.contains("000000")) {
                // The length picks the pattern: 6 characters use a two-digit year, 8 a four-digit
                // year, and any other length, such as 7, stores null without logging anything.
                switch (dataOcorrencia.length()) {
                case 6:
                    // A new formatter is built on every call rather than shared, because
                    // SimpleDateFormat keeps mutable state and is not thread-safe. It parses
                    // leniently by default, so an out-of-range value such as day 32 rolls into the
                    // next month instead of failing.
                    DateFormat dataFormatada6 = new SimpleDateFormat("ddMMyy");
                    Date data6 = dataFormatada6.parse(dataOcorrencia);
                    this.dataOcorrencia = data6;
                    break;
                case 8:
                    DateFormat dataFormatada8 = new SimpleDateFormat("ddMMyyyy");
                    Date data8 = dataFormatada8.parse(dataOcorrencia);
                    this.dataOcorrencia = data8;
                    break;
                default:
                    this.dataOcorrencia = null;
                    break;
                }
            } else {
                this.dataOcorrencia = null;
            }
        } catch (ParseException ex) {
            this.dataOcorrencia = null;
            logger.error("Erro ao converter Data: " + dataOcorrencia, ex);
        }
    }

    public Date getDataCredito() {
        return dataCredito;
    }

    /**
     * Applies the same rules as the text setter for dataOcorrencia: null for blank input, for a
     * run of six zeros or for an unsupported length, a two- or four-digit year chosen by length,
     * and null plus a log entry on parse failure.
     */
    public void setDataCredito(String dataCredito) {
        try {
            if (dataCredito != null && !dataCredito.isEmpty() && !dataCredito.contains("000000")) {
                switch (dataCredito.length()) {
                case 6:
                    DateFormat dataFormatada6 = new SimpleDateFormat("ddMMyy");
                    Date data6 = dataFormatada6.parse(dataCredito);
                    this.dataCredito = data6;
                    break;
                case 8:
                    DateFormat dataFormatada8 = new SimpleDateFormat("ddMMyyyy");
                    Date data8 = dataFormatada8.parse(dataCredito);
                    this.dataCredito = data8;
                    break;
                default:
                    this.dataCredito = null;
                    break;
                }
            } else {
                this.dataCredito = null;
            }
        } catch (ParseException ex) {
            this.dataCredito = null;
            logger.error("Erro ao converter Data: " + dataCredito, ex);
        }
    }

    public Date getDataDebitoTarifa() {
        return dataDebitoTarifa;
    }

    /**
     * Stores the Date as given, without checks. Because both overloads accept null, a call written
     * with a bare null literal does not compile unless it is cast to String or Date.
     */
    public void setDataOcorrencia(Date dataOcorrencia) {
        this.dataOcorrencia = dataOcorrencia;
    }

    public void setDataCredito(Date dataCredito) {
        this.dataCredito = dataCredito;
    }

    /**
     * Direct store with no validation; the text overload below is the one that parses and filters
     * placeholder values.
     */
    public void setDataDebitoTarifa(Date dataDebitoTarifa) {
        this.dataDebitoTarifa = dataDebitoTarifa;
    }

    /**
     * Same parsing rules as the other two text date setters: an empty or zero-filled value or an
     * unsupported length gives null, 6 or 8 characters select the year width, and a parse failure
     * clears the field and logs the input.
     */
    public void setDataDebitoTarifa(String dataDebitoTarifa) {
        try {
            if (dataDebitoTarifa != null && !dataDebitoTarifa.isEmpty() && !dataDebitoTarifa.contains("000000")) {
                switch (dataDebitoTarifa.length()) {
                case 6:
                    DateFormat dataFormatada6 = new SimpleDateFormat("ddMMyy");
                    Date data6 = dataFormatada6.parse(dataDebitoTarifa);
                    this.dataDebitoTarifa = data6;
                    break;
                case 8:
                    DateFormat dataFormatada8 = new SimpleDateFormat("ddMMyyyy");
                    Date data8 = dataFormatada8.parse(dataDebitoTarifa);
                    this.dataDebitoTarifa = data8;
                    break;
                default:
                    this.dataDebitoTarifa = null;
                    break;
                }
            } else {
                this.dataDebitoTarifa = null;
            }
        } catch (ParseException ex) {
            // Clearing here keeps an earlier value from surviving a failed parse of new input.
            this.dataDebitoTarifa = null;
            logger.error("Erro ao converter Data: " + dataDebitoTarifa, ex);
        }
    }

    public String getNumeroProtocolo() {
        return numeroProtocolo;
    }

    public void setNumeroProtocolo(String numeroProtocolo) {
        this.numeroProtocolo = numeroProtocolo;
    }

    public String getNumeroCartorio() {
        return numeroCartorio;
    }

    public void setNumeroCartorio(String numeroCartorio) {
        this.numeroCartorio = numeroCartorio;
    }

    /**
     * The sequence number is kept as text, so leading zeros are kept and no numeric range is
     * enforced.
     */
    public String getNrSequencialRegistro() {
        return nrSequencialRegistro;
    }

    public void setNrSequencialRegistro(String nrSequencialRegistro) {
        this.nrSequencialRegistro = nrSequencialRegistro;
    }
}
