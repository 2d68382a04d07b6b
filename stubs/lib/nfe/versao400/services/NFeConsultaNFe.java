package nfe.versao400.services;

import nfe.model.TConsSitNFe;
import nfe.model.TRetConsSitNFe;
import nfe.services.NFeServico;
import nfe.versao400.model.TProtNFe;

/**
 * Stands in for the NF-e client library's 4.00 client of the query of an access key's state.
 */
public class NFeConsultaNFe extends NFeServico<TConsSitNFe, TRetConsSitNFe> {

    public NFeConsultaNFe(String url) {
        super(url, TRetConsSitNFe.class, TProtNFe.class);
    }
}
