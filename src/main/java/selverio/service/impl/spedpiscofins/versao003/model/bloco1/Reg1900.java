/*
 * Carries the values of one 1900 record as a plain bean with no logic or checks. Codes and
 * identifiers are kept as text; the revenue total is a Double and the document count an Integer.
 * Every field uses a wrapper type and stays null until set. Bloco1 collects these records.
 */
package selverio.service.impl.spedpiscofins.versao003.model.bloco1;

/**
 * Record 1900 of the PIS/COFINS file: revenue of the documents of one issuer, model, series, status, CFOP, incidences and account.
 */
public class Reg1900 {

    /**
     * Text, so leading zeros in the number survive.
     */
    private String cnpj;
    private String modDocFiscal;
    private String serie;
    private String codSituacaoDocumento;
    /**
     * A Double wrapper, null until set; adding it to a primitive unboxes it and throws on null.
     */
    private Double valorTotalReceita;
    /**
     * Text, so the code keeps its exact digits.
     */
    private String cfop;
    private String codIncidenciaPis;
    private String codIncidenciaCofins;
    /**
     * An Integer wrapper; unboxing a null count throws NullPointerException.
     */
    private Integer quantidadeDoc;
    private String contaAnalitica;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getModDocFiscal() {
        return modDocFiscal;
    }

    public void setModDocFiscal(String modDocFiscal) {
        this.modDocFiscal = modDocFiscal;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getCodSituacaoDocumento() {
        return codSituacaoDocumento;
    }

    public void setCodSituacaoDocumento(String codSituacaoDocumento) {
        this.codSituacaoDocumento = codSituacaoDocumento;
    }

    public Double getValorTotalReceita() {
        return valorTotalReceita;
    }

    public void setValorTotalReceita(Double valorTotalReceita) {
        this.valorTotalReceita = valorTotalReceita;
    }

    public String getCfop() {
        return cfop;
    }

    public void setCfop(String cfop) {
        this.cfop = cfop;
    }

    public String getCodIncidenciaPis() {
        return codIncidenciaPis;
    }

    public void setCodIncidenciaPis(String codIncidenciaPis) {
        this.codIncidenciaPis = codIncidenciaPis;
    }

    public String getCodIncidenciaCofins() {
        return codIncidenciaCofins;
    }

    public void setCodIncidenciaCofins(String codIncidenciaCofins) {
        this.codIncidenciaCofins = codIncidenciaCofins;
    }

    public Integer getQuantidadeDoc() {
        return quantidadeDoc;
    }

    public void setQuantidadeDoc(Integer quantidadeDoc) {
        this.quantidadeDoc = quantidadeDoc;
    }

    public String getContaAnalitica() {
        return contaAnalitica;
    }

    public void setContaAnalitica(String contaAnalitica) {
        this.contaAnalitica = contaAnalitica;
    }
}
