package nfe.versao310.services;

import nfe.model.TEnvEvento;
import nfe.model.TRetEnvEvento;
import nfe.services.NFeServico;
import nfe.versao310.model.TEvento;
import nfe.versao310.model.TRetEvento;

/**
 * Stands in for the NF-e client library's 3.10 client of the reception of event batches.
 */
public class NFeRecepcaoEventos extends NFeServico<TEnvEvento, TRetEnvEvento> {

    public NFeRecepcaoEventos(String url) {
        super(url, TRetEnvEvento.class, TEvento.class, TRetEvento.class);
    }
}
