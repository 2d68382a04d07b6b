package nfe.versao310.services;

import nfe.model.TConsSitNFe;
import nfe.model.TRetConsSitNFe;
import nfe.services.NFeServico;
import nfe.versao310.model.TProtNFe;
import nfe.versao310.model.TRetCancNFeV200107;

/**
 * Stands in for the NF-e client library's 3.10 client of the query of an access key's state.
 */
public class NFeConsultaNFe extends NFeServico<TConsSitNFe, TRetConsSitNFe> {

    public NFeConsultaNFe(String url) {
        super(url, TRetConsSitNFe.class, TProtNFe.class, TRetCancNFeV200107.class);
    }
}
