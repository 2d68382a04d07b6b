package selverio.service;

import selverio.service.impl.integradordados.ServiceIntegradorDados;
import selverio.service.impl.paramcodauxproduto.ServiceParamCodAuxProduto;
import selverio.service.impl.suiteversao.ServiceSuiteVersao;

/**
 * Hands out the services; call execute(request, "method") on one to run a job.
 */
public class CoreServiceFactory {

    public static ServiceIntegradorDados getServiceIntegradorDados() {
        return new ServiceIntegradorDados();
    }

    public static ServiceParamCodAuxProduto getServiceParamCodAuxProduto() {
        return new ServiceParamCodAuxProduto();
    }

    public static ServiceSuiteVersao getServiceSuiteVersao() {
        return new ServiceSuiteVersao();
    }
}
