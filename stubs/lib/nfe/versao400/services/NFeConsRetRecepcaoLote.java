package nfe.versao400.services;

import nfe.model.TConsReciNFe;
import nfe.model.TRetConsReciNFe;
import nfe.services.NFeServico;
import nfe.versao400.model.TProtNFe;

/**
 * Stands in for the NF-e client library's 4.00 client of the query of a batch receipt.
 */
public class NFeConsRetRecepcaoLote extends NFeServico<TConsReciNFe, TRetConsReciNFe> {

    public NFeConsRetRecepcaoLote(String url) {
        super(url, TRetConsReciNFe.class, TProtNFe.class);
    }
}
