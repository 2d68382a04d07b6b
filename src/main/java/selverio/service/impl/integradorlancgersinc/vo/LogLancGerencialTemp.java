/*
 * Carries one day's group as a JSON object: its CNPJ, the day text and the entries.
 */
package selverio.service.impl.integradorlancgersinc.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The management entries of one company and day, sent together.
 */
public class LogLancGerencialTemp {

    private String cnpjEmpresa;
    /**
     * The day text that every entry in lancamentos shares.
     */
    private String dataCadastro;
    /**
     * Starts empty, not null, so the sender can add entries at once. Its size is the count
     * compared with the confirmation.
     */
    private List<LancamentoGerencialTemp> lancamentos = new ArrayList<>();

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

    public List<LancamentoGerencialTemp> getLancamentos() {
        return lancamentos;
    }

    public void setLancamentos(List<LancamentoGerencialTemp> lancamentos) {
        this.lancamentos = lancamentos;
    }
}
