package selverio.service;

import selverio.service.impl.apuracaoicmsdifal.ServiceApuracaoIcmsDifalOrigemDestino;
import selverio.service.impl.apuracaoipi.ServiceApuracaoIpi;
import selverio.service.impl.integradordados.ServiceIntegradorDados;
import selverio.service.impl.modelofiscal.ServiceModeloFiscal;
import selverio.service.impl.apuracaoleituraprodutosativos.ServiceApuracaoLeituraProdutosAtivos;
import selverio.service.impl.inspecaoveicular.ordemservicoinspecao.listageminspecaorealizada.ServiceListagemInspecaoRealizadas;
import selverio.service.impl.integradordados.ServiceIntegradorDados;
import selverio.service.impl.laudos.ServiceLaudoInspecaoVeicular;
import selverio.service.impl.leadtimefornecedor.ServiceLeadTimeFornecedor;
import selverio.service.impl.leituraprodutosativos.ServiceLeituraProdutosAtivos;
import selverio.service.impl.liberacaoordemcompra.ServiceLiberacaoOrdemCompra;
import selverio.service.impl.necessidadecompra.ServiceNecessidadeCompra;
import selverio.service.impl.paramcodauxproduto.ServiceParamCodAuxProduto;
import selverio.service.impl.requisicao.ServiceRequisicao;
import selverio.service.impl.distribuicaosobracooperado.ServiceDistribuicaoSobraCooperado;
import selverio.service.impl.movimentobancario.ServiceMovimentoBancario;
import selverio.service.impl.opcoesrelatorio.ServiceOpcoesRelatorio;
import selverio.service.impl.pagtotranspagregado.ServicePagtoTransportadorAgregado;
import selverio.service.impl.report.CoreReportService;
import selverio.service.impl.cliente.ServiceCliente;
import selverio.service.impl.clientetouch.ServiceClienteTouch;
import selverio.service.impl.fornecedor.ServiceFornecedor;
import selverio.service.impl.grupoprodutos.ServiceGrupoProdutos;
import selverio.service.impl.paramnomeprodutoxml.ServiceParametrizacaoNomeclaturaProdutoXML;
import selverio.service.impl.rotaclientepedido.ServiceRotaClientePedido;
import selverio.service.impl.devolucaovendas.ServiceDevolucaoVendas;
import selverio.service.impl.veiculo.ServiceVeiculo;
import selverio.service.impl.gradecor.ServiceGradeCor;
import selverio.service.impl.campanhapontvendas.ServiceCampanhaPontVendas;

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

    public static ServiceApuracaoLeituraProdutosAtivos getServiceApuracaoLeituraProdutosAtivos() {
        return new ServiceApuracaoLeituraProdutosAtivos();
    }

    public static ServiceListagemInspecaoRealizadas getServiceListagemInspecaoRealizadas() {
        return new ServiceListagemInspecaoRealizadas();
    }

    public static ServiceLaudoInspecaoVeicular getServiceLaudoInspecaoVeicular() {
        return new ServiceLaudoInspecaoVeicular();
    }

    public static ServiceLeadTimeFornecedor getServiceLeadTimeFornecedor() {
        return new ServiceLeadTimeFornecedor();
    }

    public static ServiceLeituraProdutosAtivos getServiceLeituraProdutosAtivos() {
        return new ServiceLeituraProdutosAtivos();
    }

    public static ServiceLiberacaoOrdemCompra getServiceLiberacaoOrdemCompra() {
        return new ServiceLiberacaoOrdemCompra();
    }

    public static ServiceNecessidadeCompra getServiceNecessidadeCompra() {
        return new ServiceNecessidadeCompra();
    }

    public static ServiceRequisicao getServiceRequisicao() {
        return new ServiceRequisicao();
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

    public static ServiceCliente getServiceCliente() {
        return new ServiceCliente();
    }

    public static ServiceClienteTouch getServiceClienteTouch() {
        return new ServiceClienteTouch();
    }

    public static ServiceFornecedor getServiceFornecedor() {
        return new ServiceFornecedor();
    }

    public static ServiceGrupoProdutos getServiceGrupoProdutos() {
        return new ServiceGrupoProdutos();
    }

    public static ServiceParametrizacaoNomeclaturaProdutoXML getServiceParametrizacaoNomeclaturaProdutoXML() {
        return new ServiceParametrizacaoNomeclaturaProdutoXML();
    }

    public static ServiceRotaClientePedido getServiceRotaClientePedido() {
        return new ServiceRotaClientePedido();
    }

    public static ServiceDevolucaoVendas getServiceDevolucaoVendas() {
        return new ServiceDevolucaoVendas();
    }

    public static ServiceVeiculo getServiceVeiculo() {
        return new ServiceVeiculo();
    }

    public static ServiceGradeCor getServiceGradeCor() {
        return new ServiceGradeCor();
    }

    public static ServiceCampanhaPontVendas getServiceCampanhaPontVendas() {
        return new ServiceCampanhaPontVendas();
    }
}
