package nfe.versao310.services;

import nfe.model.TEnviNFe;
import nfe.model.TRetEnviNFe;
import nfe.services.NFeServico;
import nfe.versao310.model.TProtNFe;

/**
 * Stands in for the NF-e client library's 3.10 client of the reception of NF-e batches.
 */
public class NFeRecepcao extends NFeServico<TEnviNFe, TRetEnviNFe> {

    public NFeRecepcao(String url) {
        super(url, TRetEnviNFe.class, TProtNFe.class);
    }
}
