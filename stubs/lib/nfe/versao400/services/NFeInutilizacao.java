package nfe.versao400.services;

import nfe.model.TInutNFe;
import nfe.model.TRetInutNFe;
import nfe.services.NFeServico;

/**
 * Stands in for the NF-e client library's 4.00 client of the voiding of number ranges.
 */
public class NFeInutilizacao extends NFeServico<TInutNFe, TRetInutNFe> {

    public NFeInutilizacao(String url) {
        super(url, TRetInutNFe.class);
    }
}
