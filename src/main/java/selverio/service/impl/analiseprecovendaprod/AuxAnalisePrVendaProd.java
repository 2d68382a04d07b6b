/*
 * Computes sale-price analyses for products. Each scenario pairs an expression evaluator with an
 * optional variable table. Calculating a scenario feeds a map of context objects and named values
 * into the evaluator, then stores the result and the intermediate values on the scenario. Costly
 * inputs such as the average stock price, the last purchase cost and the production-line cost are
 * fetched from other services only when a formula token names them. The list entry point first
 * creates or completes one analysis per price-table product from the given patterns and picks the
 * suggested scenario, then calculates it, changing the given objects in place.
 */
package selverio.service.impl.analiseprecovendaprod;

import com.touchcomp.basementor.constants.enums.EnumConstantsMentorSimNao;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstCustoPcpTpAnaCusto;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstCustoPcpTpCapProdutiva;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstTipoPesq;
import com.touchcomp.basementor.model.impl.VOEngenhariaProdutos;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProd;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdCen;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdCenVar;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdTab;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdValor;
import com.touchcomp.basementor.model.vo.AvaliadorExpFormulas;
import com.touchcomp.basementor.model.vo.AvaliadorExpressoes;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesPCP;
import com.touchcomp.basementor.model.vo.OpcoesVendas;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.TabelaPrecoBasePadAnaPr;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.TabelaPrecoCupomFiscalProduto;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;
import com.touchcomp.basementorexceptions.exceptions.impl.engenhariaprodutos.ExceptionEngProdutos;
import com.touchcomp.basementorservice.components.avaliadorexpressoes.CompAvaliadorExpressoes;
import com.touchcomp.basementorservice.service.interfaces.ServiceBuildCustoProdLinhaProd;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.impl.saldoestoque.EnumConstantsSaldoQTD;
import selverio.utilities.impl.saldoestoque.EnumConstantsSaldoTIPOCARREGAMENTO;
import selverio.utilities.impl.saldoestoque.EnumConstantsSaldoTIPOSALDO;

public class AuxAnalisePrVendaProd {

    /**
     * Calculates every scenario in list order and returns the same instance it was given, now
     * holding the results; an analysis with no scenarios comes back unchanged. An exception from
     * one scenario stops the loop, leaving earlier scenarios recalculated and later ones
     * untouched.
     */
    AnalisePrVendaProd calcular(AnalisePrVendaProd vo, Empresa emp, OpcoesFinanceiras opFinanceiras, OpcoesFaturamento opFaturamento, OpcoesVendas opVendas, OpcoesPCP opcoesPCP) throws ExceptionAvaliadorExpressoes, ExceptionService {
        for (AnalisePrVendaProdCen cenario : vo.getCenarios()) {
            calcularCenario(vo, cenario, emp, opFinanceiras, opFaturamento, opVendas, opcoesPCP);
        }
        return vo;
    }

    private void calcularCenario(AnalisePrVendaProd vo, AnalisePrVendaProdCen cenario, Empresa emp, OpcoesFinanceiras opFinanceiras, OpcoesFaturamento opFaturamento, OpcoesVendas opVendas, OpcoesPCP opcoesPCP) throws ExceptionAvaliadorExpressoes, ExceptionService {
        // Variables are cleared first so that a recalculation replaces the entries from the
        // previous run rather than adding to them.
        cenario.getVariaveis().clear();
        Map values = buildMap(vo, cenario, emp, opFinanceiras, opFaturamento, opVendas, opcoesPCP);
        // The evaluator gets the scenario's formulas and the map from buildMap; its
        // pre-expressions are the intermediate values it worked out along the way.
        CompAvaliadorExpressoes.AvaliacaoExpressoesResult result = CompAvaliadorExpressoes.processAndValidateValue(cenario.getAvaliadorExpressoes(), values);
        cenario.setResultado(result.getResultado());
        // Each pre-expression becomes one scenario variable, linked back to the scenario, holding
        // its key as description, its value and the numeric code of its type.
        result
                .getPreExpressoes()
                .forEach(i -> {
                    AnalisePrVendaProdCenVar var = new AnalisePrVendaProdCenVar();
                    var.setDescricao(i.getChave());
                    var.setAnalisePrVendaProdCen(cenario);
                    var.setValor(i.getValor());
                    var.setTipo(i.getTipo().value);
                    cenario.getVariaveis().add(var);
                });
    }

    /**
     * Context objects are keyed by their class's canonical name, so formulas reach them by type.
     * Only the product is skipped when null; the other objects are stored even when null.
     */
    private Map buildMap(AnalisePrVendaProd vo, AnalisePrVendaProdCen cenario, Empresa emp, OpcoesFinanceiras opFinanceiras, OpcoesFaturamento opFaturamento, OpcoesVendas opVendas, OpcoesPCP opcoesPCP) throws ExceptionService {
        Map values = new HashMap();
        if (cenario.getAnalisePrVendaProd().getProduto() != null) {
            values.put(Produto.class.getCanonicalName(), cenario.getAnalisePrVendaProd().getProduto());
        }
        values.put(Empresa.class.getCanonicalName(), emp);
        values.put(OpcoesFinanceiras.class.getCanonicalName(), opFinanceiras);
        values.put(TabelaPrecoBaseProduto.class.getCanonicalName(), cenario.getAnalisePrVendaProd().getTabelaPrecoBaseProduto());
        values.put(TabelaPrecoCupomFiscalProduto.class.getCanonicalName(), cenario.getAnalisePrVendaProd().getTableaPrCupomFiscalProd());
        values.put(OpcoesFaturamento.class.getCanonicalName(), opFaturamento);
        values.put(OpcoesVendas.class.getCanonicalName(), opVendas);
        values.put(OpcoesPCP.class.getCanonicalName(), opcoesPCP);
        values.put(AnalisePrVendaProdTab.class.getCanonicalName(), cenario.getAnalisePrVendaProdTab());
        if (cenario.getAnalisePrVendaProdTab() != null) {
            // Rows are added after the context objects and before the computed values. A row can
            // therefore replace a context object with the same key, and a computed value of the
            // same name replaces the row.
            for (AnalisePrVendaProdValor tab : cenario.getAnalisePrVendaProdTab().getTabelaVariaveis()) {
                values.put(tab.getChave(), tab.getValor());
            }
        }
        // Tokens from all formulas decide which expensive lookups run below, so a scenario whose
        // formulas name none of them makes no service calls.
        List<StringToken> tokens = getAllTokens(cenario.getAvaliadorExpressoes());
        // Matching is case-insensitive. Each product-based value is skipped when the analysis has
        // no product, so that key is not set here.
        if (contains(tokens, "preco_medio_prod") && cenario.getAnalisePrVendaProd().getProduto() != null) {
            values.put("preco_medio_prod", getCustoMedioProd(cenario.getAnalisePrVendaProd().getProduto(), emp));
        }
        if (contains(tokens, "ult_preco_custo_prod") && cenario.getAnalisePrVendaProd().getProduto() != null) {
            values.put("ult_preco_custo_prod", getUltPrecoCustoCompra(cenario.getAnalisePrVendaProd().getProduto(), emp));
        }
        // Either production-line key triggers one lookup that fills both keys at once.
        if ((contains(tokens, "custo_pcp_linha_prod_prod_pr_medio") || contains(tokens, "custo_pcp_linha_prod_prod_ult_custo")) && cenario.getAnalisePrVendaProd().getProduto() != null) {
            putValoresCustoLinhaProd(cenario.getAnalisePrVendaProd().getProduto(), emp, opcoesPCP, values);
        }
        // Reads the total from the analysis itself, not from the scenario, so every scenario of
        // one analysis gets the same value; nothing is put when that record is null.
        if (contains(tokens, "valor_custo_pcp_analise") && vo.getAnalisePrVendaPCPEnc() != null) {
            values.put("valor_custo_pcp_analise", vo.getAnalisePrVendaPCPEnc().getValorTotal());
        }

        return values;
    }

    /**
     * Asks the stock balance service for the product's average price as of now for the given
     * company. The result is cast to Double, so any other result type fails with a
     * ClassCastException.
     */
    private Object getCustoMedioProd(Produto produto, Empresa empresa) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("produto", produto);
        request.setAttribute("empresa", empresa);
        request.setAttribute("data", new Date());
        request.setAttribute("tipoSaldo", EnumConstantsSaldoTIPOSALDO.TIPO_SALDO_PRODUTO.value);
        request.setAttribute("tipoQtde", EnumConstantsSaldoQTD.TIPO_SALDO_QTQ_TUDO.value);
        request.setAttribute("tipoCarregamento", EnumConstantsSaldoTIPOCARREGAMENTO.TIPO_SALDO_QTQ_VLR_SOMENTE_VALOR.value);
        request.setAttribute("tipoDisponibilidade", (short) 9);
        request.setAttribute("tipoEstoqueCentroEstoque", (short) 1);
        request.setAttribute("idParceiro", null);
        return (Double) CoreServiceFactory.getServiceSaldoEstProprio().execute(request, "findPrecoMedioProduto");
    }

    /**
     * Chains attributes on one request, which works because setAttribute returns the context. Only
     * the two identifiers are sent, so the product and the company must both be non-null.
     */
    private Object getUltPrecoCustoCompra(Produto produto, Empresa empresa) throws ExceptionService {
        return (Double) CoreServiceFactory
                .getServiceNotaTerceiros()
                .execute(
                        new CoreRequestContext()
                                .setAttribute("ID_PRODUTO", produto.getIdentificador())
                                .setAttribute("ID_EMPRESA", empresa.getIdentificador()),
                        "findUltPrecoCustoProduto");
    }

    /**
     * For each price-table product, makes sure it has an analysis with a scenario per pattern,
     * then calculates that analysis; the input list is returned with its items changed in place.
     * Example: three new products and two distinct patterns give three analyses of two scenarios
     * each, each calculated once.
     */
    List calcular(List<TabelaPrecoBasePadAnaPr> itensTabPreco, List<TabelaPrecoBaseProduto> produtosTabPreco, Empresa emp, OpcoesFinanceiras opFinanceiras, OpcoesFaturamento opFaturamento, OpcoesVendas opVendas, Double toleranciaAbaixo, Double toleranciaAcima, boolean atualizarParametros, OpcoesPCP opcoesPCP) throws ExceptionService, ExceptionAvaliadorExpressoes {
        List<TabelaPrecoBaseProduto> itensTab = produtosTabPreco;
        for (TabelaPrecoBaseProduto tp : itensTab) {
            analisarCriarItem(tp, itensTabPreco, emp, toleranciaAbaixo, toleranciaAcima, atualizarParametros);
            calcular(tp.getAnalisePrecoVendaProd(), emp, opFinanceiras, opFaturamento, opVendas, opcoesPCP);
        }
        return produtosTabPreco;
    }

    /**
     * Builds or completes a product's analysis from the patterns. Tolerances are copied only for a
     * new analysis or when atualizarParametros is true, so existing tolerances survive a plain
     * run.
     */
    private void analisarCriarItem(TabelaPrecoBaseProduto tp, List<TabelaPrecoBasePadAnaPr> padroes, Empresa empresa, Double toleranciaAbaixo, Double toleranciaAcima, boolean atualizarParametros) {
        AnalisePrVendaProd pr = tp.getAnalisePrecoVendaProd();
        boolean isNew = false;
        if (pr == null) {
            pr = new AnalisePrVendaProd();
            pr.setDataCadastro(new Date());
            pr.setEmpresa(empresa);
            pr.setProduto(tp.getProduto());
            pr.setTabelaPrecoBaseProduto(tp);
            tp.setAnalisePrecoVendaProd(pr);
            isNew = true;
        }
        if (isNew || atualizarParametros) {
            pr.setToleranciaPrecoAbaixo(toleranciaAbaixo);
            pr.setToleranciaPrecoAcima(toleranciaAcima);
        }
        // temp is an effectively final alias of pr, needed because pr is reassigned above and
        // lambdas may only capture effectively final locals.
        AnalisePrVendaProd temp = pr;
        padroes
                .forEach(item -> {
                    // A pattern counts as present when some scenario has an equal evaluator and an
                    // equal variable table, with two nulls counting as equal. Repeated runs
                    // therefore add no duplicate scenarios.
                    Optional<AnalisePrVendaProdCen> found = temp.getCenarios().stream()
                                                                .filter(i -> Objects.equals(i.getAvaliadorExpressoes(), item.getAvaliadorExpressoes()) && Objects.equals(i.getAnalisePrVendaProdTab(), item.getTabelaVariaveis())).findFirst();
                    if (!found.isPresent()) {
                        AnalisePrVendaProdCen cen = new AnalisePrVendaProdCen();
                        cen.setAnalisePrVendaProd(temp);
                        cen.setAnalisePrVendaProdTab(item.getTabelaVariaveis());
                        cen.setAvaliadorExpressoes(item.getAvaliadorExpressoes());
                        cen.setDescricao(item.getDescricao());
                        temp.getCenarios().add(cen);
                    }
                });
        // Both lookups take only the first match; if several patterns are flagged as suggested,
        // the later ones are ignored.
        Optional<AnalisePrVendaProdCen> cenarioEsc = temp.getCenarios().stream().filter(i -> i.getCenarioEscolhido() == 1).findFirst();
        Optional<TabelaPrecoBasePadAnaPr> padraoSug = padroes.stream().filter(i -> i.getSugerido() == 1).findFirst();
        for (AnalisePrVendaProdCen cenario : pr.getCenarios()) {
            // The first scenario whose evaluator equals the suggested pattern's evaluator becomes
            // the chosen one when none is chosen yet, or on every run with atualizarParametros;
            // the variable table is not compared here. Example: patterns A (suggested) and B, with
            // B picked earlier. A plain run keeps B, while an updating run resets all flags to 0
            // and sets A's to 1. With no suggested pattern, the choice is left as it is.
            if ((!cenarioEsc.isPresent() || atualizarParametros) && padraoSug.isPresent() && cenario.getAvaliadorExpressoes().equals(padraoSug.get().getAvaliadorExpressoes())) {
                pr.getCenarios().forEach(c -> c.setCenarioEscolhido((short) 0));
                cenario.setCenarioEscolhido((short) 1);
                break;
            }
        }
    }

    /**
     * Runs the product-cost engineering calculation as of today over a product range whose start
     * and end are both this product. It stores the first row's last-cost and average-price totals.
     * An empty result stores 0.0 for both keys so formulas still find them.
     */
    private void putValoresCustoLinhaProd(Produto produto, Empresa emp, OpcoesPCP opcoesPCP, Map h) throws ExceptionService {
        try {
            ServiceBuildCustoProdLinhaProd service = ConfApplicationContext.getBean(ServiceBuildCustoProdLinhaProd.class);
            List<VOEngenhariaProdutos> dados = service.calcularEngenhariaProdutos(new Date(), new Date(), new Date(), 1.0, 999,
                    EnumConstCustoPcpTpAnaCusto.ANALISAR_POR_CELULA,
                    null, EnumConstTipoPesq.PRODUTO,
                    produto.getIdentificador(),
                    produto.getIdentificador(),
                    null, EnumConstantsMentorSimNao.NAO, EnumConstantsMentorSimNao.NAO,
                    EnumConstantsMentorSimNao.SIM, EnumConstCustoPcpTpCapProdutiva.TP_ANAL_CAP_PROD_ROTEIRO_PROD, null, emp, 100.0,
                    EnumConstantsMentorSimNao.NAO, 0L, 999L, EnumConstantsMentorSimNao.NAO, 0L, 999L, EnumConstantsMentorSimNao.SIM);
            if (dados.isEmpty()) {
                h.put("custo_pcp_linha_prod_prod_pr_medio", 0.0);
                h.put("custo_pcp_linha_prod_prod_ult_custo", 0.0);
            } else {
                h.put("custo_pcp_linha_prod_prod_ult_custo", dados.get(0).getTotalGeralUltPrecoCusto());
                h.put("custo_pcp_linha_prod_prod_pr_medio", dados.get(0).getTotalGeralUltPrecoMedio());
            }
        } catch (ExceptionEngProdutos ex) {
            Logger.getLogger(AuxAnalisePrVendaProd.class.getName()).log(Level.SEVERE, null, ex);
            throw new ExceptionService(ex);
        }
    }

    /**
     * Collects replacement tokens from both the application condition and the formula text of
     * every formula. The HashSet drops duplicates according to the token's equality, and the order
     * of the returned list is not defined.
     */
    private List<StringToken> getAllTokens(AvaliadorExpressoes avaliadorExpressoes) {
        HashSet tokens = new HashSet();
        for (AvaliadorExpFormulas formula : avaliadorExpressoes.getFormulas()) {
            tokens.addAll(ToolString.getReplaceTokens(formula.getCondAplicacao()));
            tokens.addAll(ToolString.getReplaceTokens(formula.getFormula()));
        }
        return new ArrayList<>(tokens);
    }

    private boolean contains(List<StringToken> tokens, String token) {
        // True when any token key equals the name, ignoring case; an empty token list gives false.
        Optional opt = tokens.stream().filter(i -> i.getChave().equalsIgnoreCase(token)).findAny();
        if (opt.isPresent()) {
            return true;
        }
        return false;
    }
}
