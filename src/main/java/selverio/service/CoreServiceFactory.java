package selverio.service;

import selverio.service.impl.distribuicaosobracooperado.ServiceDistribuicaoSobraCooperado;
import selverio.service.impl.integradordados.ServiceIntegradorDados;
import selverio.service.impl.movimentobancario.ServiceMovimentoBancario;
import selverio.service.impl.opcoesrelatorio.ServiceOpcoesRelatorio;
import selverio.service.impl.pagtotranspagregado.ServicePagtoTransportadorAgregado;
import selverio.service.impl.paramcodauxproduto.ServiceParamCodAuxProduto;
import selverio.service.impl.report.CoreReportService;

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

    public static ServiceDistribuicaoSobraCooperado getServiceDistribuicaoSobraCooperado() {
        return new ServiceDistribuicaoSobraCooperado();
    }

    public static ServiceMovimentoBancario getServiceMovimentoBancario() {
        return new ServiceMovimentoBancario();
    }

    public static ServiceOpcoesRelatorio getServiceOpcoesRelatorio() {
        return new ServiceOpcoesRelatorio();
    }

    public static ServicePagtoTransportadorAgregado getServicePagtoTransportadorAgregado() {
        return new ServicePagtoTransportadorAgregado();
    }

    public static CoreReportService getCoreReportService() {
        return new CoreReportService();
    }
}
