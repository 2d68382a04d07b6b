package nfe.versao310.services;

import nfe.services.NFeServico;
import nfe.versao310.model.dpec.TConsDPEC;
import nfe.versao310.model.dpec.TRetConsDPEC;

/**
 * Stands in for the NF-e client library's 3.10 client of the query of a DPEC registration.
 */
public class NFeConsultaDpec extends NFeServico<TConsDPEC, TRetConsDPEC> {

    public NFeConsultaDpec(String url) {
        super(url, TRetConsDPEC.class);
    }
}
