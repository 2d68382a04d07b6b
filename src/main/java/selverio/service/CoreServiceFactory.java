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
import selverio.service.impl.financeiro.ServiceCnab;
import selverio.service.impl.planoconta.ServicePlanoConta;
import selverio.service.impl.suiteversao.ServiceSuiteVersao;
import selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencial;
import selverio.service.impl.lancamentocentrocusto.CoreServiceLancamentoCentroCusto;
import selverio.service.impl.parametrizacaoctbcomprod.ServiceParametrizacaoCtbComProd;
import selverio.service.impl.parametrizacaoctbgerencial.ServiceParametrizacaoCtbRequisicao;
import selverio.service.impl.parametrizacaoctbmodfiscal.ServiceParametrizacaoCtbModFiscal;
import selverio.service.impl.listagemvaloresretidosconcebidos.ServiceListagemValoresRetidosConcebidos;
import selverio.service.impl.integracaootimiza.ServiceIntegracaoOtimiza;
import selverio.service.impl.repositoriobi.servidor.ServiceWebServerRepositorioBI;
import selverio.service.impl.planomanutencaoativo.ServicePlanoManutencaoAtivo;
import selverio.service.impl.lancamento.ServiceLancamento;
import selverio.service.impl.integracaocomunicadoproducao.CoreServiceIntegracaoComunicadoProducao;
import selverio.service.impl.integradorlancgersinc.ServiceIntegradorLancGerencialSinc;
import selverio.service.impl.listagenscontabilidadegerencial.ServiceListagensContabilidadeGerencial;
import selverio.service.impl.listagemprojetos.ServiceListagemProjetos;
import selverio.service.impl.aliquotast.ServiceAliquotaSt;
import selverio.service.impl.dadosfiscaisuf.ServiceDadosFiscaisUF;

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

    public static ServiceCnab getServiceCnab() {
        return new ServiceCnab();
    }

    public static ServicePlanoConta getServicePlanoConta() {
        return new ServicePlanoConta();
    }

    public static ServiceSuiteVersao getServiceSuiteVersao() {
        return new ServiceSuiteVersao();
    }

    public static ServiceLancamentoCtbGerencial getServiceLancamentoCtbGerencial() {
        return new ServiceLancamentoCtbGerencial();
    }

    public static CoreServiceLancamentoCentroCusto getCoreServiceLancamentoCentroCusto() {
        return new CoreServiceLancamentoCentroCusto();
    }

    public static ServiceParametrizacaoCtbComProd getServiceParametrizacaoCtbComProd() {
        return new ServiceParametrizacaoCtbComProd();
    }

    public static ServiceParametrizacaoCtbRequisicao getServiceParametrizacaoCtbRequisicao() {
        return new ServiceParametrizacaoCtbRequisicao();
    }

    public static ServiceParametrizacaoCtbModFiscal getServiceParametrizacaoCtbModFiscal() {
        return new ServiceParametrizacaoCtbModFiscal();
    }

    public static ServiceListagemValoresRetidosConcebidos getServiceListagemValoresRetidosConcebidos() {
        return new ServiceListagemValoresRetidosConcebidos();
    }

    public static ServiceIntegracaoOtimiza getServiceIntegracaoOtimiza() {
        return new ServiceIntegracaoOtimiza();
    }

    public static ServiceWebServerRepositorioBI getServiceWebServerRepositorioBI() {
        return new ServiceWebServerRepositorioBI();
    }

    public static ServicePlanoManutencaoAtivo getServicePlanoManutencaoAtivo() {
        return new ServicePlanoManutencaoAtivo();
    }

    public static ServiceLancamento getServiceLancamento() {
        return new ServiceLancamento();
    }

    public static CoreServiceIntegracaoComunicadoProducao getCoreServiceIntegracaoComunicadoProducao() {
        return new CoreServiceIntegracaoComunicadoProducao();
    }

    public static ServiceIntegradorLancGerencialSinc getServiceIntegradorLancGerencialSinc() {
        return new ServiceIntegradorLancGerencialSinc();
    }

    public static ServiceListagensContabilidadeGerencial getServiceListagensContabilidadeGerencial() {
        return new ServiceListagensContabilidadeGerencial();
    }

    public static ServiceListagemProjetos getServiceListagemProjetos() {
        return new ServiceListagemProjetos();
    }

    public static ServiceAliquotaSt getServiceAliquotaSt() {
        return new ServiceAliquotaSt();
    }

    public static ServiceDadosFiscaisUF getServiceDadosFiscaisUF() {
        return new ServiceDadosFiscaisUF();
    }
}
