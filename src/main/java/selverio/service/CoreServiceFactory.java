package selverio.service;

import selverio.service.impl.integradordados.ServiceIntegradorDados;

/**
 * Hands out the services; call execute(request, "method") on one to run a job.
 */
public class CoreServiceFactory {

    public static ServiceIntegradorDados getServiceIntegradorDados() {
        return new ServiceIntegradorDados();
    }
}
