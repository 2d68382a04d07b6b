/*
 * Holds one management entry as plain properties, so the JSON mapper can write and read it through
 * its getters and setters.
 */
package selverio.service.impl.integradorlancgersinc.vo;

/**
 * A management entry as it travels in JSON between two databases: accounts and company by code and CNPJ, dates as dd/MM/yyyy text.
 */
public class LancamentoGerencialTemp {

    /**
     * The sender's own identificador of the entry.
     */
    private Long identificador;
    /**
     * The CNPJ the sender was asked for, the same on every entry of one sending.
     */
    private String cnpjEmpresa;
    /**
     * Cost centre code, or null when the entry has none.
     */
    private String centroCusto;
    /**
     * Code of the management account.
     */
    private String planoContaGerencial;
    /**
     * Day text made by DateUtil.dateToStr. The sender groups entries on it, so it matches its
     * group's dataCadastro.
     */
    private String dataCadastro;
    /**
     * Also text from DateUtil.
     */
    private String dataPrevista;
    /**
     * The flags from debCred to tipoLancamento are copied from the entity as they stand, with no
     * conversion.
     */
    private Short debCred;
    private Short gerado;
    private String historico;
    private Short provRealizado;
    private Short tipoLancamento;
    /**
     * Value as stored, neither rounded nor converted.
     */
    private Double valor;

    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    public String getCnpjEmpresa() {
        return cnpjEmpresa;
    }

    public void setCnpjEmpresa(String cnpjEmpresa) {
        this.cnpjEmpresa = cnpjEmpresa;
    }

    public String getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(String centroCusto) {
        this.centroCusto = centroCusto;
    }

    public String getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(String planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getDataPrevista() {
        return dataPrevista;
    }

    public void setDataPrevista(String dataPrevista) {
        this.dataPrevista = dataPrevista;
    }

    public Short getDebCred() {
        return debCred;
    }

    public void setDebCred(Short debCred) {
        this.debCred = debCred;
    }

    public Short getGerado() {
        return gerado;
    }

    public void setGerado(Short gerado) {
        this.gerado = gerado;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public Short getProvRealizado() {
        return provRealizado;
    }

    public void setProvRealizado(Short provRealizado) {
        this.provRealizado = provRealizado;
    }

    public Short getTipoLancamento() {
        return tipoLancamento;
    }

    public void setTipoLancamento(Short tipoLancamento) {
        this.tipoLancamento = tipoLancamento;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }
}
