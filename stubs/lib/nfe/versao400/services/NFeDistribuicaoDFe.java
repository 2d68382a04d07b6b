package nfe.versao400.services;

import nfe.model.TDistDFeInt;
import nfe.model.TRetDistDFeInt;
import nfe.services.NFeServico;

/**
 * Stands in for the NF-e client library's 4.00 client of the distribution of documents to an interested party.
 */
public class NFeDistribuicaoDFe extends NFeServico<TDistDFeInt, TRetDistDFeInt> {

    public NFeDistribuicaoDFe(String url) {
        super(url, TRetDistDFeInt.class);
    }
}
