package nfe.versao310.services;

import nfe.model.TConsCad;
import nfe.model.TRetConsCad;
import nfe.services.NFeServico;

/**
 * Stands in for the NF-e client library's 3.10 client of the taxpayer query.
 */
public class NFeConsultaCadastro extends NFeServico<TConsCad, TRetConsCad> {

    public NFeConsultaCadastro(String url) {
        super(url, TRetConsCad.class);
    }
}
