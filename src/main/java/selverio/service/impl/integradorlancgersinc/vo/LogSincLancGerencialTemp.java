/*
 * Carries one day's confirmation as a JSON object, which the sender reads back in
 * salvarLogsSincronizacaoRetorno.
 */
package selverio.service.impl.integradorlancgersinc.vo;

/**
 * What the receiver stored of one company and day: the answer to a sending.
 */
public class LogSincLancGerencialTemp {

    private String cnpjEmpresa;
    /**
     * Day text, parsed with DateUtil.strToDate to find or create the record.
     */
    private String dataCadastro;
    /**
     * The stored count. When it equals the day's number of entries, that day is not sent again.
     */
    private Integer nrLancamentos;

    public String getCnpjEmpresa() {
        return cnpjEmpresa;
    }

    public void setCnpjEmpresa(String cnpjEmpresa) {
        this.cnpjEmpresa = cnpjEmpresa;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public Integer getNrLancamentos() {
        return nrLancamentos;
    }

    public void setNrLancamentos(Integer nrLancamentos) {
        this.nrLancamentos = nrLancamentos;
    }
}
