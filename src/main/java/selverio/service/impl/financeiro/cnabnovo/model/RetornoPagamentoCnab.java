/*
 * Holds one parsed record from a payment return file: the title number and status, the paid
 * amount, the bank's own number, up to five occurrence code and message pairs, protocol and
 * registry numbers, and three dates. Readers fill it through setters. Each date has a String
 * setter that turns raw 6- or 8-digit text into a Date, storing null when the text is blank,
 * zeroed, of another length or unparsable. Each date also has a Date setter that stores the value
 * as given. The Titulo link is set separately and is not derived from any other field.
 */
package selverio.service.impl.financeiro.cnabnovo.model;

import com.touchcomp.basementor.model.vo.Titulo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class RetornoPagamentoCnab {

    /**
     * One logger shared by all instances, used only to report date text that failed to parse.
     */
    private static final Logger logger = Logger.getLogger(RetornoPagamentoCnab.class);
    private Integer status;
    private String nrTitulo;
    private String loteServico;
    private Double valorBaixa;
    private String nrNossoNumero;
    /**
     * Nothing here ties a code to its message or moves values between the five slots. Filling the
     * pairs consistently is up to the reader that sets them.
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
    private String tipoRegistro;
    /**
     * Dates are kept only as Date and the source text is discarded. A value that could not be read
     * is therefore indistinguishable from an absent one, since both are null.
     */
    private Date dataPagamento;
    private String numeroProtocolo;
    private Date dataCredito;
    private String numeroCartorio;
    private String nrSequencialRegistro;
    /**
     * Link to the matched Titulo entity. No method here looks it up; the field only carries what a
     * caller sets.
     */
    private Titulo titulo;
    private Date dataOcorrencia;

    public RetornoPagamentoCnab() {
    }

    /**
     * Every field other than status and nrTitulo starts null.
     */
    public RetornoPagamentoCnab(Integer status, String nrTitulo) {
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

    public String getNrNossoNumero() {
        return nrNossoNumero;
    }

    public void setNrNossoNumero(String nrNossoNumero) {
        this.nrNossoNumero = nrNossoNumero;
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

    public String getTipoRegistro() {
        return tipoRegistro;
    }

    public void setTipoRegistro(String tipoRegistro) {
        this.tipoRegistro = tipoRegistro;
    }

    public String getLoteServico() {
        return loteServico;
    }

    public void setLoteServico(String loteServico) {
        this.loteServico = loteServico;
    }

    public Date getDataPagamento() {
        return dataPagamento;
    }

    public Date getDataCredito() {
        return dataCredito;
    }

    /**
     * Parses credit date text. The same rules apply in setDataPagamento and setDataOcorrencia.
     */
    public void setDataCredito(String dataCredito) {
        try {
            // Null, empty, or any text containing six consecutive zeros, such as 00000000, counts
            // as no date. The field is set to null without attempting a parse.
            if (dataCredito == null || dataCredito.isEmpty() || dataCredito.contains("000000")) {
                this.dataCredito = null;
            } else {
                // The format is chosen by length alone: 6 characters means day, month and
                // two-digit year, and 8 characters means day, month and four-digit year. For
                // example, 15032024 has length 8 and becomes 15 March 2024.
                switch (dataCredito.length()) {
                    // For two-digit years, SimpleDateFormat places the year within 80 years before
                    // to 20 years after the formatter's creation time, so 150324 also gives 15
                    // March 2024.
                    case 6:
                        // The formatter is a local created on each call, so no SimpleDateFormat
                        // instance is shared between calls or threads.
                        DateFormat dataFormatada = new SimpleDateFormat("ddMMyy");
                        Date tempDate = dataFormatada.parse(dataCredito);
                        this.dataCredito = tempDate;
                        break;
                    case 8:
                        dataFormatada = new SimpleDateFormat("ddMMyyyy");
                        tempDate = dataFormatada.parse(dataCredito);
                        this.dataCredito = tempDate;
                        break;
                    // Any other length, such as a 7-character value, clears the field rather than
                    // trying a format.
                    default:
                        this.dataCredito = null;
                        break;
                }
            }
        } catch (ParseException ex) {
            // On a parse failure the field is set to null, overwriting any earlier value. The
            // error is logged rather than thrown, so the setter returns normally.
            this.dataCredito = null;
            logger.error("Erro ao converter Data: " + dataCredito, ex);
        }
    }

    /**
     * Applies the same parsing rules as setDataCredito to the payment date. Passing an empty
     * string clears a previously set date.
     */
    public void setDataPagamento(String dataPagamento) {
        try {
            if (dataPagamento == null || dataPagamento.isEmpty() || dataPagamento.contains("000000")) {
                this.dataPagamento = null;
            } else {
                switch (dataPagamento.length()) {
                    case 6:
                        DateFormat dataFormatada = new SimpleDateFormat("ddMMyy");
                        Date tempDate = dataFormatada.parse(dataPagamento);
                        this.dataPagamento = tempDate;
                        break;
                    case 8:
                        dataFormatada = new SimpleDateFormat("ddMMyyyy");
                        tempDate = dataFormatada.parse(dataPagamento);
                        this.dataPagamento = tempDate;
                        break;
                    default:
                        this.dataPagamento = null;
                        break;
                }
            }
        } catch (ParseException ex) {
            this.dataPagamento = null;
            logger.error("Erro ao converter Data: " + dataPagamento, ex);
        }
    }

    /**
     * This overload stores the Date unchanged, including null, and skips all text checks.
     */
    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    /**
     * Date overload for the credit date; the value is stored as given, with no checks.
     */
    public void setDataCredito(Date dataCredito) {
        this.dataCredito = dataCredito;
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

    public String getNrSequencialRegistro() {
        return nrSequencialRegistro;
    }

    public void setNrSequencialRegistro(String nrSequencialRegistro) {
        this.nrSequencialRegistro = nrSequencialRegistro;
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
     * Occurrence date text follows the same null, zero, length and parse-failure rules as the
     * other two String setters.
     */
    public void setDataOcorrencia(String dataOcorrencia) {
        try {
            if (dataOcorrencia == null || dataOcorrencia.isEmpty() || dataOcorrencia.contains("000000")) {
                this.dataOcorrencia = null;
            } else {
                switch (dataOcorrencia.length()) {
                    case 6:
                        DateFormat dataFormatada = new SimpleDateFormat("ddMMyy");
                        Date tempDate = dataFormatada.parse(dataOcorrencia);
                        this.dataOcorrencia = tempDate;
                        break;
                    case 8:
                        dataFormatada = new SimpleDateFormat("ddMMyyyy");
                        tempDate = dataFormatada.parse(dataOcorrencia);
                        this.dataOcorrencia = tempDate;
                        break;
                    default:
                        this.dataOcorrencia = null;
                        break;
                }
            }
        } catch (ParseException ex) {
            this.dataOcorrencia = null;
            logger.error("Erro ao converter Data: " + dataOcorrencia, ex);
        }
    }

    /**
     * Stores the occurrence Date as given, with no validation.
     */
    public void setDataOcorrencia(Date dataOcorrencia) {
        this.dataOcorrencia = dataOcorrencia;
    }
}
