/*
 * Builds service objects on demand. Every getter calls the no-argument constructor of one service
 * class and returns the new object. Nothing is cached or shared, so two calls give two distinct
 * objects, and state held by one is not seen through the other. The getters take no arguments and
 * keep no state here, so they can be called in any order. Each getter's name is "get" followed by
 * the simple name of the class it returns.
 */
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
import selverio.service.impl.fichaconteudoimportacao.ServiceFichaConteudoImportacao;
import selverio.service.impl.folhaleite.CoreServiceFolhaLeite;
import selverio.service.impl.notafiscalpropria.ServiceNotaFiscalPropriaCore;
import selverio.service.impl.notafiscalpropria.importarnfexml.CoreServiceApuracaoValoresCooperado;
import selverio.service.impl.notafiscalpropria.importarnfexml.CoreServiceImportarNotaPropria;
import selverio.service.impl.feriado.ServiceFeriado;
import selverio.service.impl.nfce.ServiceNFCeControleCaixa;
import selverio.service.impl.arquivamentodocumentos.ServiceArquivamentoDoc;
import selverio.service.impl.calculocomplemetosalario.ServiceCalculoComplementoSalarioEsocial;
import selverio.service.impl.calculocomplemetosalario.ServiceComplementoSalario;
import selverio.service.impl.colaborador.atualizacaoctps.ServiceAtualizacaoCTPS;
import selverio.service.impl.colaborador.colaborador.ServiceColaborador;
import selverio.service.impl.integracaomovimentofolha.ServiceIntegrandoMovimentoFolha;
import selverio.service.impl.parametrizacaofinanceirafolha.ServiceParametrizacaoFinanceiraFolha;
import selverio.service.impl.rh.afastamentocolaborador.ServiceAfastamentoColaborador;
import selverio.service.impl.rh.apuracaoponto.CoreServiceApuracaoEventosPontoFolha;
import selverio.service.impl.rh.apuracaoponto.fechamentoponto.CoreServiceFechamentoPontoFolha;
import selverio.service.impl.rh.atestado.ServiceLancamentoAtestado;
import selverio.service.impl.rh.beneficiova.ServiceFechamentoBeneficioVA;
import selverio.service.impl.rh.eventos.ServiceManutencaoEventosColaborador;
import selverio.service.impl.rh.geracaoarquivos.caged.ServiceGeracaoCaged;
import selverio.service.impl.rh.importacaoexcel.ServiceApuracaoPontoColaboradorFolha;
import selverio.service.impl.rh.impostofolha.CoreServiceCalculoInss;
import selverio.service.impl.rh.indicadoresrh.ServiceIndicadoresRh;
import selverio.service.impl.rh.lancamentorubricafolha.ServiceLancamentoRubricaFolha;
import selverio.service.impl.rh.movimentocentrocustocolaborador.ServiceColaboradorCentroCusto;
import selverio.service.impl.rh.rescisao.ServiceCadastroRescisao;
import selverio.service.impl.rh.rescisao.ServiceRecisaoComplementar;
import selverio.service.impl.rh.rescisao.ServiceRecisaoComplementarEsocial;
import selverio.service.impl.rh.rotinasperiodicas.ServiceManutencaoRotinasPeriodicas;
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
import selverio.service.impl.repositoriobi.cliente.ServiceClienteRepositorioBi;
import selverio.service.impl.businessinteligence.ServiceBusinessIntelligence;
import selverio.service.impl.nfesefaz.ServiceSefazNFe;
import selverio.service.impl.situacaodocumento.ServiceSituacaoDocumento;
import selverio.service.impl.rh.integracao.ServiceGeracaoOutrosTitulosFolha;
import selverio.service.impl.titulo.ServiceTitulo;
import selverio.service.impl.lancamento.ServiceLancamento;
import selverio.service.impl.integracaocomunicadoproducao.CoreServiceIntegracaoComunicadoProducao;
import selverio.service.impl.integradorlancgersinc.ServiceIntegradorLancGerencialSinc;
import selverio.service.impl.listagenscontabilidadegerencial.ServiceListagensContabilidadeGerencial;
import selverio.service.impl.listagemprojetos.ServiceListagemProjetos;
import selverio.service.impl.aliquotast.ServiceAliquotaSt;
import selverio.service.impl.dadosfiscaisuf.ServiceDadosFiscaisUF;
import selverio.service.impl.esocial.ServiceESocialAux;
import selverio.service.impl.esocial.ServiceExclusaoESocialAux;
import selverio.service.impl.esocial.ServiceSaneamentoColaboradorEsocial;
import selverio.service.impl.esocial.ServiceSaneamentoEsocial;
import selverio.service.impl.esocial.aquisicaoprodutorural.ServiceEsocAquisicaoProducaoRural;
import selverio.service.impl.esocial.fechamentoeventosperiodicos.ServiceEsocFechamentoEventosPeriodicos;
import selverio.service.impl.esocial.fechamentofolha.ServiceEsocFechamentoFolha;
import selverio.service.impl.esocial.reaberturaeventos.ServiceEsocReaberturaEventos;
import selverio.service.impl.vendas.ServiceTabelaPrecoBase;
import selverio.service.impl.tabeladescontofinanc.ServiceTabelaDescontoFinanc;
import selverio.service.impl.uf.ServiceUF;
import selverio.service.impl.listagemclientessemgiro.ServiceListagemClientesSemGiro;
import selverio.service.impl.analiseprecovendaprod.ServiceAnalisePrecoVendaProd;
import selverio.service.impl.saldoestproprio.ServiceSaldoEstProprio;
import selverio.service.impl.notafiscalterceiros.ServiceNotaTerceiros;
import selverio.service.impl.cupomfiscal.ServiceCupomFiscal;
import selverio.service.impl.lotefabricacao.ServiceLoteFabricacao;
import selverio.service.impl.prevendacupomfiscal.ServicePreVendaCupomFiscal;
import selverio.service.impl.rps.ServiceRPS;
import selverio.service.impl.nfse.ServiceNFSe;
import selverio.service.impl.listagensnfese.ServiceListagensNfese;
import selverio.service.impl.pedido.ServicePedido;
import selverio.service.impl.averbacaocte.ServiceAverbacaoCte;
import selverio.service.impl.apuracaovlrcontato.ServiceApuracaoVlrContato;
import selverio.service.impl.ctexmlnfectereceive.ServiceCTeXMLNFeReceive;
import selverio.service.impl.sincronizacupom.ServiceSincronizaCupom;

/**
 * Hands out the services; call execute(request, "method") on one to run a job.
 */
public class CoreServiceFactory {

    /**
     * A new object on every call: a caller that runs several jobs that must see the same instance
     * state has to keep this reference instead of calling again.
     */
    public static ServiceApuracaoIcmsDifalOrigemDestino getServiceApuracaoIcmsDifalOrigemDestino() {
        return new ServiceApuracaoIcmsDifalOrigemDestino();
    }

    /**
     * The returned class needs a public no-argument constructor for this line to compile, and that
     * holds for every getter below.
     */
    public static ServiceApuracaoIpi getServiceApuracaoIpi() {
        return new ServiceApuracaoIpi();
    }

    /**
     * If the constructor throws, the exception goes straight to the caller, since no getter here
     * catches anything.
     */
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

    /**
     * The name starts with getCore rather than getService only because the class is named
     * CoreReportService, following the get-plus-class-name rule.
     */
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

    /**
     * Another getter named after a class with the Core prefix. Callers search by the class name,
     * not by a Service prefix.
     */
    public static CoreServiceFolhaLeite getCoreServiceFolhaLeite() {
        return new CoreServiceFolhaLeite();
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

    /**
     * This and the next two getters build classes from the notafiscalpropria package and its
     * importarnfexml subpackage. Each is built on its own, and none is passed to another.
     */
    public static ServiceNotaFiscalPropriaCore getServiceNotaFiscalPropriaCore() {
        return new ServiceNotaFiscalPropriaCore();
    }

    public static CoreServiceImportarNotaPropria getCoreServiceImportarNotaPropria() {
        return new CoreServiceImportarNotaPropria();
    }

    public static CoreServiceApuracaoValoresCooperado getCoreServiceApuracaoValoresCooperado() {
        return new CoreServiceApuracaoValoresCooperado();
    }

    public static ServiceFichaConteudoImportacao getServiceFichaConteudoImportacao() {
        return new ServiceFichaConteudoImportacao();
    }

    public static ServiceFeriado getServiceFeriado() {
        return new ServiceFeriado();
    }

    public static ServiceNFCeControleCaixa getServiceNFCeControleCaixa() {
        return new ServiceNFCeControleCaixa();
    }

    public static ServiceArquivamentoDoc getServiceArquivamentoDoc() {
        return new ServiceArquivamentoDoc();
    }

    /**
     * This and the next getter build two separate classes from the same calculocomplemetosalario
     * package, so they share no instance.
     */
    public static ServiceCalculoComplementoSalarioEsocial getServiceCalculoComplementoSalarioEsocial() {
        return new ServiceCalculoComplementoSalarioEsocial();
    }

    public static ServiceComplementoSalario getServiceComplementoSalario() {
        return new ServiceComplementoSalario();
    }

    public static ServiceAtualizacaoCTPS getServiceAtualizacaoCTPS() {
        return new ServiceAtualizacaoCTPS();
    }

    public static ServiceColaborador getServiceColaborador() {
        return new ServiceColaborador();
    }

    public static ServiceIntegrandoMovimentoFolha getServiceIntegrandoMovimentoFolha() {
        return new ServiceIntegrandoMovimentoFolha();
    }

    public static ServiceParametrizacaoFinanceiraFolha getServiceParametrizacaoFinanceiraFolha() {
        return new ServiceParametrizacaoFinanceiraFolha();
    }

    public static ServiceAfastamentoColaborador getServiceAfastamentoColaborador() {
        return new ServiceAfastamentoColaborador();
    }

    /**
     * This and the next getter build classes from rh.apuracaoponto and its fechamentoponto
     * subpackage. Each call yields an unrelated object.
     */
    public static CoreServiceApuracaoEventosPontoFolha getCoreServiceApuracaoEventosPontoFolha() {
        return new CoreServiceApuracaoEventosPontoFolha();
    }

    public static CoreServiceFechamentoPontoFolha getCoreServiceFechamentoPontoFolha() {
        return new CoreServiceFechamentoPontoFolha();
    }

    public static ServiceLancamentoAtestado getServiceLancamentoAtestado() {
        return new ServiceLancamentoAtestado();
    }

    public static ServiceFechamentoBeneficioVA getServiceFechamentoBeneficioVA() {
        return new ServiceFechamentoBeneficioVA();
    }

    public static ServiceManutencaoEventosColaborador getServiceManutencaoEventosColaborador() {
        return new ServiceManutencaoEventosColaborador();
    }

    public static ServiceGeracaoCaged getServiceGeracaoCaged() {
        return new ServiceGeracaoCaged();
    }

    public static ServiceApuracaoPontoColaboradorFolha getServiceApuracaoPontoColaboradorFolha() {
        return new ServiceApuracaoPontoColaboradorFolha();
    }

    public static CoreServiceCalculoInss getCoreServiceCalculoInss() {
        return new CoreServiceCalculoInss();
    }

    public static ServiceIndicadoresRh getServiceIndicadoresRh() {
        return new ServiceIndicadoresRh();
    }

    public static ServiceLancamentoRubricaFolha getServiceLancamentoRubricaFolha() {
        return new ServiceLancamentoRubricaFolha();
    }

    public static ServiceColaboradorCentroCusto getServiceColaboradorCentroCusto() {
        return new ServiceColaboradorCentroCusto();
    }

    /**
     * This and the next two getters build three distinct classes from the rh.rescisao package,
     * each as a fresh object.
     */
    public static ServiceCadastroRescisao getServiceCadastroRescisao() {
        return new ServiceCadastroRescisao();
    }

    public static ServiceRecisaoComplementar getServiceRecisaoComplementar() {
        return new ServiceRecisaoComplementar();
    }

    public static ServiceRecisaoComplementarEsocial getServiceRecisaoComplementarEsocial() {
        return new ServiceRecisaoComplementarEsocial();
    }

    public static ServiceManutencaoRotinasPeriodicas getServiceManutencaoRotinasPeriodicas() {
        return new ServiceManutencaoRotinasPeriodicas();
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

    /**
     * Built from the repositoriobi.cliente package, separate from the repositoriobi.servidor class
     * built by getServiceWebServerRepositorioBI.
     */
    public static ServiceClienteRepositorioBi getServiceClienteRepositorioBi() {
        return new ServiceClienteRepositorioBi();
    }

    public static ServiceBusinessIntelligence getServiceBusinessIntelligence() {
        return new ServiceBusinessIntelligence();
    }

    public static ServiceSefazNFe getServiceSefazNFe() {
        return new ServiceSefazNFe();
    }

    public static ServiceSituacaoDocumento getServiceSituacaoDocumento() {
        return new ServiceSituacaoDocumento();
    }

    public static ServiceGeracaoOutrosTitulosFolha getServiceGeracaoOutrosTitulosFolha() {
        return new ServiceGeracaoOutrosTitulosFolha();
    }

    public static ServiceTitulo getServiceTitulo() {
        return new ServiceTitulo();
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

    /**
     * The esocial getters from here down to getServiceEsocReaberturaEventos build classes from the
     * esocial package and its subpackages, one new object per call.
     */
    public static ServiceESocialAux getServiceESocialAux() {
        return new ServiceESocialAux();
    }

    public static ServiceExclusaoESocialAux getServiceExclusaoESocialAux() {
        return new ServiceExclusaoESocialAux();
    }

    public static ServiceSaneamentoColaboradorEsocial getServiceSaneamentoColaboradorEsocial() {
        return new ServiceSaneamentoColaboradorEsocial();
    }

    public static ServiceSaneamentoEsocial getServiceSaneamentoEsocial() {
        return new ServiceSaneamentoEsocial();
    }

    public static ServiceEsocAquisicaoProducaoRural getServiceEsocAquisicaoProducaoRural() {
        return new ServiceEsocAquisicaoProducaoRural();
    }

    public static ServiceEsocFechamentoEventosPeriodicos getServiceEsocFechamentoEventosPeriodicos() {
        return new ServiceEsocFechamentoEventosPeriodicos();
    }

    public static ServiceEsocFechamentoFolha getServiceEsocFechamentoFolha() {
        return new ServiceEsocFechamentoFolha();
    }

    public static ServiceEsocReaberturaEventos getServiceEsocReaberturaEventos() {
        return new ServiceEsocReaberturaEventos();
    }

    public static ServiceTabelaPrecoBase getServiceTabelaPrecoBase() {
        return new ServiceTabelaPrecoBase();
    }

    public static ServiceTabelaDescontoFinanc getServiceTabelaDescontoFinanc() {
        return new ServiceTabelaDescontoFinanc();
    }

    public static ServiceUF getServiceUF() {
        return new ServiceUF();
    }

    public static ServiceListagemClientesSemGiro getServiceListagemClientesSemGiro() {
        return new ServiceListagemClientesSemGiro();
    }

    public static ServiceAnalisePrecoVendaProd getServiceAnalisePrecoVendaProd() {
        return new ServiceAnalisePrecoVendaProd();
    }

    public static ServiceSaldoEstProprio getServiceSaldoEstProprio() {
        return new ServiceSaldoEstProprio();
    }

    public static ServiceNotaTerceiros getServiceNotaTerceiros() {
        return new ServiceNotaTerceiros();
    }

    public static ServiceCupomFiscal getServiceCupomFiscal() {
        return new ServiceCupomFiscal();
    }

    public static ServiceLoteFabricacao getServiceLoteFabricacao() {
        return new ServiceLoteFabricacao();
    }

    public static ServicePreVendaCupomFiscal getServicePreVendaCupomFiscal() {
        return new ServicePreVendaCupomFiscal();
    }

    /**
     * This getter and the next build distinct classes from the rps and nfse packages, and no link
     * between them is made here.
     */
    public static ServiceRPS getServiceRPS() {
        return new ServiceRPS();
    }

    public static ServiceNFSe getServiceNFSe() {
        return new ServiceNFSe();
    }

    public static ServiceListagensNfese getServiceListagensNfese() {
        return new ServiceListagensNfese();
    }

    public static ServicePedido getServicePedido() {
        return new ServicePedido();
    }

    public static ServiceAverbacaoCte getServiceAverbacaoCte() {
        return new ServiceAverbacaoCte();
    }

    public static ServiceApuracaoVlrContato getServiceApuracaoVlrContato() {
        return new ServiceApuracaoVlrContato();
    }

    public static ServiceCTeXMLNFeReceive getServiceCTeXMLNFeReceive() {
        return new ServiceCTeXMLNFeReceive();
    }

    /**
     * A new service needs only an import and a getter of this same shape: a static method with no
     * arguments returning a new instance.
     */
    public static ServiceSincronizaCupom getServiceSincronizaCupom() {
        return new ServiceSincronizaCupom();
    }
}
