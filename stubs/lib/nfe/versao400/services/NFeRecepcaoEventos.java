package nfe.versao400.services;

import nfe.model.TEnvEvento;
import nfe.model.TRetEnvEvento;
import nfe.services.NFeServico;
import nfe.versao400.model.TEvento;
import nfe.versao400.model.TRetEvento;

/**
 * Stands in for the NF-e client library's 4.00 client of the reception of event batches.
 */
public class NFeRecepcaoEventos extends NFeServico<TEnvEvento, TRetEnvEvento> {

    public NFeRecepcaoEventos(String url) {
        super(url, TRetEnvEvento.class, TEvento.class, TRetEvento.class);
    }
}
