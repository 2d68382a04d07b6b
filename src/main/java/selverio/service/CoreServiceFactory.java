package selverio.service;

import selverio.service.impl.financeiro.ServiceCnab;
import selverio.service.impl.integradordados.ServiceIntegradorDados;
import selverio.service.impl.paramcodauxproduto.ServiceParamCodAuxProduto;
import selverio.service.impl.planoconta.ServicePlanoConta;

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

    public static ServiceCnab getServiceCnab() {
        return new ServiceCnab();
    }

    public static ServicePlanoConta getServicePlanoConta() {
        return new ServicePlanoConta();
    }
}
