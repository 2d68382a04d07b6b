package selverio.service;

import selverio.service.impl.apuracaoicmsdifal.ServiceApuracaoIcmsDifalOrigemDestino;
import selverio.service.impl.apuracaoipi.ServiceApuracaoIpi;
import selverio.service.impl.integradordados.ServiceIntegradorDados;
import selverio.service.impl.modelofiscal.ServiceModeloFiscal;
import selverio.service.impl.paramcodauxproduto.ServiceParamCodAuxProduto;
import selverio.service.impl.planomanutencaoativo.ServicePlanoManutencaoAtivo;

/**
 * Hands out the services; call execute(request, "method") on one to run a job.
 */
public class CoreServiceFactory {

    public static ServiceApuracaoIcmsDifalOrigemDestino getServiceApuracaoIcmsDifalOrigemDestino() {
        return new ServiceApuracaoIcmsDifalOrigemDestino();
    }

    public static ServiceApuracaoIpi getServiceApuracaoIpi() {
        return new ServiceApuracaoIpi();
    }

    public static ServiceIntegradorDados getServiceIntegradorDados() {
        return new ServiceIntegradorDados();
    }

    public static ServiceModeloFiscal getServiceModeloFiscal() {
        return new ServiceModeloFiscal();
    }

    public static ServiceParamCodAuxProduto getServiceParamCodAuxProduto() {
        return new ServiceParamCodAuxProduto();
    }

    public static ServicePlanoManutencaoAtivo getServicePlanoManutencaoAtivo() {
        return new ServicePlanoManutencaoAtivo();
    }
}
