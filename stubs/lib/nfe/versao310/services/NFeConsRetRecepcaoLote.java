package nfe.versao310.services;

import nfe.model.TConsReciNFe;
import nfe.model.TRetConsReciNFe;
import nfe.services.NFeServico;
import nfe.versao310.model.TProtNFe;

/**
 * Stands in for the NF-e client library's 3.10 client of the query of a batch receipt.
 */
public class NFeConsRetRecepcaoLote extends NFeServico<TConsReciNFe, TRetConsReciNFe> {

    public NFeConsRetRecepcaoLote(String url) {
        super(url, TRetConsReciNFe.class, TProtNFe.class);
    }
}
