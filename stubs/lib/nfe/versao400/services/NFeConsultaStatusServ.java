package nfe.versao400.services;

import nfe.model.TConsStatServ;
import nfe.model.TRetConsStatServ;
import nfe.services.NFeServico;

/**
 * Stands in for the NF-e client library's 4.00 client of the service status.
 */
public class NFeConsultaStatusServ extends NFeServico<TConsStatServ, TRetConsStatServ> {

    public NFeConsultaStatusServ(String url) {
        super(url, TRetConsStatServ.class);
    }
}
