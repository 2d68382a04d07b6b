/*
 * Gathers static accessors, and each one constructs and returns a new instance of one utility or
 * component class. Nothing is cached or shared: every call runs the no-argument constructor again,
 * so two calls never return the same object. Any state a utility keeps therefore lives only in the
 * object the caller holds. The class has no fields and needs no call order, and any cost or side
 * effect in a returned type's constructor repeats on each call.
 */
package selverio.utilities;

import com.touchcomp.basementorservice.components.businessintelligence.CompBusinessIntelligence;

import selverio.utilities.impl.abrirticketchamadotouch.UtilityTicketChamadoTouch;
import selverio.utilities.impl.acuracidadeestoque.UtilityAcuracidadeEstoque;
import selverio.utilities.impl.apuracaoipi.UtilityApuracaoIPI;
import selverio.utilities.impl.boleto.UtilityBoleto;
import selverio.utilities.impl.buildobjectobsdinamica.UtilityBuildObjectObsDinamica;
import selverio.utilities.impl.calculocodigobarras.UtilCalculoCodigoBarras;
import selverio.utilities.impl.camposdinamicos.UtilityCamposDinamicos;
import selverio.utilities.impl.centrocusto.UtilityCentroCusto;
import selverio.utilities.impl.cfop.UtilityCFOP;
import selverio.utilities.impl.cliente.UtilityCliente;
import selverio.utilities.impl.collections.UtiltiesCollections;
import selverio.utilities.impl.condicoespagamento.UtilityCondicoesPagamento;
import selverio.utilities.impl.configuracaocertificado.UtilityConfiguracaoCertificado;
import selverio.utilities.impl.conversorexpressoesdinamico.UtilityConvEspressoesDinamica;
import selverio.utilities.impl.cotacaocompras.UtilityCalculosImpostosFiscaisCotacao;
import selverio.utilities.impl.csvfile.UtilCSVFile;
import selverio.utilities.impl.diagnosticoosativo.UtilityDiagnosticoOSAtivo;
import selverio.utilities.impl.email.UtilityEmail;
import selverio.utilities.impl.empresa.UtilityEmpresa;
import selverio.utilities.impl.file.UtilityFile;
import selverio.utilities.impl.fornecedor.UtilityFornecedor;
import selverio.utilities.impl.geracaonfpropria.UtilityGeracaoNFPropria;
import selverio.utilities.impl.geracaonfterceiros.UtilityGeracaoNFTerceiros;
import selverio.utilities.impl.hibernatecfg.UtilityHibernateCFG;
import selverio.utilities.impl.impchequeagenciavalores.UtilityImpChequeAgenciaValores;
import selverio.utilities.impl.importexportbi.UtilityImportExportBI;
import selverio.utilities.impl.importexportentityxml.UtilityExportImportEntityXML;
import selverio.utilities.impl.jasperreports.UtilityJasperReports;
import selverio.utilities.impl.json.UtilityJson;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;
import selverio.utilities.impl.locacao.UtilityLocacao;
import selverio.utilities.impl.lotefabricacao.UtilityLoteFabricacao;
import selverio.utilities.impl.manifestocte.UtilityManifestoCte;
import selverio.utilities.impl.mdfe.UtilityMDFe;
import selverio.utilities.impl.modelofiscal.UtilityModeloFiscal;
import selverio.utilities.impl.movimentofinanceiro.UtilityMovimentoFinanceiro;
import selverio.utilities.impl.nfe.UtilityNFe;
import selverio.utilities.impl.nfse.UtilityRpsNFSe;
import selverio.utilities.impl.notafiscalpropria.UtilityNotaFiscalPropria;
import selverio.utilities.impl.notafiscalterceiros.UtilityNotaFiscalTerceiros;
import selverio.utilities.impl.ordemcompra.UtilityEmailOrdemCompra;
import selverio.utilities.impl.ordemcompra.UtilityOrdemCompra;
import selverio.utilities.impl.pedido.UtilityPedido;
import selverio.utilities.impl.pedidocomercio.UtilityPedidoComercio;
import selverio.utilities.impl.pessoa.UtilityPessoa;
import selverio.utilities.impl.planoconta.UtilityPlanoConta;
import selverio.utilities.impl.requisicao.UtilityRequisicao;
import selverio.utilities.impl.security.UtilitySecurity;
import selverio.utilities.impl.tabelaprecosbase.UtilityTabelaPrecosBase;
import selverio.utilities.impl.titulos.UtilityTitulos;
import selverio.utilities.impl.utilityobjectbeans.UtilityObjectBeans;
import selverio.utilities.impl.versaomentor.UtilityVersaoMentor;
import selverio.utilities.impl.xmlmarshaller.UtilitiesXMLMarshaller;

public class CoreUtilityFactory {

    /**
     * Returns a fresh UtilityNFe per call. Keep the returned reference when several operations
     * must see the same instance state.
     */
    public static UtilityNFe getUtilityNFe() {
        return new UtilityNFe();
    }

    /**
     * The only accessor whose return type comes from the basementorservice components package
     * rather than selverio.utilities.impl, and the method name does not match the class name.
     */
    public static CompBusinessIntelligence getUtilityBusinessIntelligence() {
        // Like every other accessor here, the component is built with new and not looked up from
        // anywhere, so each caller gets its own instance.
        return new CompBusinessIntelligence();
    }

    public static UtilityCliente getUtilityCliente() {
        return new UtilityCliente();
    }

    public static UtilitySecurity getUtilitySecurity() {
        return new UtilitySecurity();
    }

    public static UtilityManifestoCte getUtilityManifestoCte() {
        return new UtilityManifestoCte();
    }

    public static UtilityFile getUtilityFile() {
        return new UtilityFile();
    }

    public static UtilityEmail getUtilityEmail() {
        return new UtilityEmail();
    }

    /**
     * The returned type uses the Util prefix, not Utility, and the accessor name mirrors it.
     */
    public static UtilCSVFile getUtilCSVFile() {
        return new UtilCSVFile();
    }

    public static UtilityMDFe getUtilityMDFe() {
        return new UtilityMDFe();
    }

    public static UtilityJasperReports getUtilityJasperReports() {
        return new UtilityJasperReports();
    }

    public static UtilityCamposDinamicos getUtilityCamposDinamicos() {
        return new UtilityCamposDinamicos();
    }

    public static UtilityPlanoConta getUtilityPlanoConta() {
        return new UtilityPlanoConta();
    }

    public static UtilityEmpresa getUtilityEmpresa() {
        return new UtilityEmpresa();
    }

    public static UtilityPedidoComercio getUtilityPedidoComercio() {
        return new UtilityPedidoComercio();
    }

    public static UtilityFornecedor getUtilityFornecedor() {
        return new UtilityFornecedor();
    }

    public static UtilityCentroCusto getUtilityCentroCusto() {
        return new UtilityCentroCusto();
    }

    /**
     * The method name says Utility, while the constructed type is UtiltiesCollections, spelled as
     * declared in its package. Search by the type name when tracing its uses.
     */
    public static UtiltiesCollections getUtilityCollections() {
        return new UtiltiesCollections();
    }

    /**
     * Both the method and the type use the plural Utilities prefix, unlike most accessors here.
     */
    public static UtilitiesXMLMarshaller getUtilitiesXMLMarshaller() {
        return new UtilitiesXMLMarshaller();
    }


    /**
     * The method name spells Hiberante while the returned type is UtilityHibernateCFG. Callers
     * must use the method name exactly as declared.
     */
    public static UtilityHibernateCFG getUtilityHiberanteCFG() {
        return new UtilityHibernateCFG();
    }


    public static UtilityImpChequeAgenciaValores getUtilityImpChequeAgenciaValores() {
        return new UtilityImpChequeAgenciaValores();
    }

    public static UtilityRequisicao getUtilityRequisicao() {
        return new UtilityRequisicao();
    }

    public static UtilityPessoa getUtilityPessoa() {
        return new UtilityPessoa();
    }

    public static UtilityLancamentosGerenciais getUtilityLancamentosGerenciais() {
        return new UtilityLancamentosGerenciais();
    }

    public static UtilityTitulos getUtilityTitulos() {
        return new UtilityTitulos();
    }

    public static UtilityBoleto getUtilityBoleto() {
        return new UtilityBoleto();
    }

    /**
     * Returns a fresh UtilityCalculosImpostosFiscaisCotacao each call, the type imported from the
     * cotacaocompras package.
     */
    public static UtilityCalculosImpostosFiscaisCotacao getUtilityCalculosImpostosFiscaisCotacao() {
        return new UtilityCalculosImpostosFiscaisCotacao();
    }

    public static UtilityCFOP getUtilityCFOP() {
        return new UtilityCFOP();
    }

    public static UtilityModeloFiscal getUtilityModeloFiscal() {
        return new UtilityModeloFiscal();
    }

    /**
     * UtilityOrdemCompra and UtilityEmailOrdemCompra, the latter returned further down, come from
     * the same ordemcompra package. They are separate classes, and each accessor constructs its
     * own independently.
     */
    public static UtilityOrdemCompra getUtilityOrdemCompra() {
        return new UtilityOrdemCompra();
    }

    public static UtilityExportImportEntityXML getUtilityExportImportEntityXML() {
        return new UtilityExportImportEntityXML();
    }

    public static UtilityJson getUtilityJson() {
        return new UtilityJson();
    }

    public static UtilityLocacao getUtilityLocacao() {
        return new UtilityLocacao();
    }

    /**
     * The method name adds Abrir, but the type constructed is UtilityTicketChamadoTouch, whose
     * package name carries the abrir prefix.
     */
    public static UtilityTicketChamadoTouch getUtilityAbrirTicketChamadoTouch() {
        return new UtilityTicketChamadoTouch();
    }

    public static UtilityBuildObjectObsDinamica getUtilityBuildObjectObsDinamica() {
        return new UtilityBuildObjectObsDinamica();
    }

    public static UtilityLoteFabricacao getUtilityLoteFabricacao() {
        return new UtilityLoteFabricacao();
    }

    /**
     * UtilityNotaFiscalPropria and UtilityGeracaoNFPropria, returned by a later accessor, are
     * distinct types from different packages. A new instance of one is unrelated to an instance of
     * the other.
     */
    public static UtilityNotaFiscalPropria getUtilityNotaFiscalPropria() {
        return new UtilityNotaFiscalPropria();
    }

    /**
     * Third-party counterpart to the accessor above. It is paired with UtilityGeracaoNFTerceiros
     * in the same way.
     */
    public static UtilityNotaFiscalTerceiros getUtilityNotaFiscalTerceiros() {
        return new UtilityNotaFiscalTerceiros();
    }

    public static UtilityMovimentoFinanceiro getUtilityMovimentoFinanceiro() {
        return new UtilityMovimentoFinanceiro();
    }

    public static UtilityCondicoesPagamento getUtilityCondicoesPagamento() {
        return new UtilityCondicoesPagamento();
    }

    public static UtilityDiagnosticoOSAtivo getUtilityDiagnosticoOSAtivo() {
        return new UtilityDiagnosticoOSAtivo();
    }

    public static UtilityPedido getUtilityPedido() {
        return new UtilityPedido();
    }

    public static UtilityImportExportBI getUtilityImportExportBI() {
        return new UtilityImportExportBI();
    }

    public static UtilityObjectBeans getUtilityObjectBeans() {
        return new UtilityObjectBeans();
    }

    /**
     * The type is named UtilityRpsNFSe and lives in the nfse package, and the accessor repeats the
     * type name exactly.
     */
    public static UtilityRpsNFSe getUtilityRpsNFSe() {
        return new UtilityRpsNFSe();
    }

    /**
     * The accessor keeps the Espressoes spelling of the type name, so it must be called as
     * written.
     */
    public static UtilityConvEspressoesDinamica getUtilityConvEspressoesDinamica() {
        return new UtilityConvEspressoesDinamica();
    }

    public static UtilityApuracaoIPI getUtilityApuracaoIPI() {
        return new UtilityApuracaoIPI();
    }

    /**
     * Second accessor returning a Util-prefixed type, and like the CSV one it mirrors the type
     * name.
     */
    public static UtilCalculoCodigoBarras getUtilCalculoCodigoBarras() {
        return new UtilCalculoCodigoBarras();
    }

    public static UtilityGeracaoNFPropria getUtilityGeracaoNFPropria() {
        return new UtilityGeracaoNFPropria();
    }

    public static UtilityGeracaoNFTerceiros getUtilityGeracaoNFTerceiros() {
        return new UtilityGeracaoNFTerceiros();
    }

    public static UtilityAcuracidadeEstoque getUtilityAcuracidadeEstoque() {
        return new UtilityAcuracidadeEstoque();
    }

    /**
     * Builds the e-mail companion class from the ordemcompra package, separate from the instance
     * that getUtilityOrdemCompra returns.
     */
    public static UtilityEmailOrdemCompra getUtilityEmailOrdemCompra() {
        return new UtilityEmailOrdemCompra();
    }

    public static UtilityConfiguracaoCertificado getUtilityConfiguracaoCertificado() {
        return new UtilityConfiguracaoCertificado();
    }

    public static UtilityVersaoMentor getUtilityVersaoMentor() {
        return new UtilityVersaoMentor();
    }

    /**
     * Last accessor. Adding a utility means importing its class and adding one more static method
     * that follows this same construct-and-return pattern.
     */
    public static UtilityTabelaPrecosBase getUtilityTabelaPrecosBase() {
        return new UtilityTabelaPrecosBase();
    }
}
