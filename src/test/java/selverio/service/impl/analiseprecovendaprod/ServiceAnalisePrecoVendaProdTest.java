/*
 * Tests the sales-price analysis service. Each scenario holds an expression evaluator with a
 * single formula, and the formula's ${...} placeholders are filled from the base price table item,
 * from the scenario's variable table, or from the product's stock and purchase data.
 * ANALISAR_CALCULAR_PRECO_VENDA_PROD evaluates the scenarios of one analysis.
 * ANALISAR_CRIAR_ITENS_TAB_PR_BASE_PROD builds an analysis for each price-table item from pattern
 * formulas and marks the suggested scenario. The helpers build evaluators, scenarios and items in
 * memory; only the entities the service has to query are saved.
 */
package selverio.service.impl.analiseprecovendaprod;

import com.touchcomp.basementor.model.vo.AnalisePrVendaProd;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdCen;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdCenVar;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdTab;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdValor;
import com.touchcomp.basementor.model.vo.AvaliadorExpFormulas;
import com.touchcomp.basementor.model.vo.AvaliadorExpressoes;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GradeItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;
import com.touchcomp.basementor.model.vo.SaldoEstProprio;
import com.touchcomp.basementor.model.vo.TabelaPrecoBasePadAnaPr;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;

import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceAnalisePrecoVendaProdTest {

    private static final ServiceAnalisePrecoVendaProd SERVICE = CoreServiceFactory.getServiceAnalisePrecoVendaProd();
    /**
     * This placeholder names the valorCusto property by its full class path. It resolves to the
     * item's cost, which is 80.0 as set by item.
     */
    private static final String CUSTO = "${com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto.valorCusto}";

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * The two objects are linked in both directions because the formula is read from the
     * evaluator's formula list.
     */
    private static AvaliadorExpressoes avaliador(String formula) {
        AvaliadorExpressoes a = new AvaliadorExpressoes();
        AvaliadorExpFormulas f = new AvaliadorExpFormulas();
        f.setAvaliadorExpressoes(a);
        f.setFormula(formula);
        a.getFormulas().add(f);
        return a;
    }

    /**
     * The scenario is added to the analysis's list as well as given its back reference; the
     * service finds scenarios through analise.getCenarios().
     */
    private static AnalisePrVendaProdCen cenario(AnalisePrVendaProd analise, String formula) {
        AnalisePrVendaProdCen c = new AnalisePrVendaProdCen();
        c.setAnalisePrVendaProd(analise);
        c.setAvaliadorExpressoes(avaliador(formula));
        analise.getCenarios().add(c);
        return c;
    }

    private static TabelaPrecoBaseProduto item(Produto produto) {
        TabelaPrecoBaseProduto item = new TabelaPrecoBaseProduto();
        item.setProduto(produto);
        item.setValorCusto(80.0);
        return item;
    }

    @Test
    public void calculaOsCenariosPelaTabelaDeVariaveisEPelosCustosDoProduto() throws Exception {
        Empresa empresa = save(new Empresa());
        Produto produto = save(new Produto());
        ProdutoGrade pg = new ProdutoGrade();
        pg.setProduto(produto);
        GradeCor grade = new GradeCor();
        grade.setProdutoGrade(save(pg));
        // A stock entry of 10 units worth 200.0 on 01/01/2025 gives an average price of 200.0 /
        // 10.0 = 20.0.
        SaldoEstProprio entrada = new SaldoEstProprio();
        entrada.setGradeCor(save(grade));
        entrada.setEmpresa(empresa);
        entrada.setQuantidade(10.0);
        entrada.setValor(200.0);
        entrada.setDataMovimento(DateUtil.strToDate("01/01/2025"));
        save(entrada);
        NotaFiscalTerceiros nota = new NotaFiscalTerceiros();
        nota.setEmpresa(empresa);
        nota.setDataEntrada(DateUtil.strToDate("02/01/2025"));
        ItemNotaTerceiros itemNota = new ItemNotaTerceiros();
        itemNota.setNotaFiscalTerceiros(nota);
        itemNota.setProduto(produto);
        // A purchase on 02/01/2025, one day after the stock entry, with a cost of 12.0.
        GradeItemNotaTerceiros compra = new GradeItemNotaTerceiros();
        compra.setItemNotaTerceiros(itemNota);
        compra.setValorCusto(12.0);
        itemNota.getGrade().add(compra);
        nota.getItemNotaTerceiros().add(itemNota);
        save(nota);
        AnalisePrVendaProd analise = new AnalisePrVendaProd();
        analise.setProduto(produto);
        analise.setTabelaPrecoBaseProduto(item(produto));
        // 80 * (1 + 25 / 100) = 100.0. The value of margem comes from this scenario's own variable
        // table, filled just below.
        AnalisePrVendaProdCen margem = cenario(analise, CUSTO + " * (1 + ${margem} / 100)");
        AnalisePrVendaProdValor valor = new AnalisePrVendaProdValor();
        valor.setChave("margem");
        valor.setValor(25.0);
        margem.setAnalisePrVendaProdTab(new AnalisePrVendaProdTab());
        margem.getAnalisePrVendaProdTab().getTabelaVariaveis().add(valor);
        // The asserted 74.0 equals 20 * 1.5 + 20 + 12 + 12, using the average price of 20 and the
        // purchase cost of 12 set up above.
        AnalisePrVendaProdCen estoque = cenario(analise, "${preco_medio_prod} * 1.5 + ${custo_pcp_linha_prod_prod_pr_medio} + ${ult_preco_custo_prod}"
                + " + ${custo_pcp_linha_prod_prod_ult_custo}");

        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("analise", analise).setAttribute("empresa", empresa);
        SERVICE.execute(r, ServiceAnalisePrecoVendaProd.ANALISAR_CALCULAR_PRECO_VENDA_PROD);
        assertEquals(100.0, margem.getResultado(), 0.001);
        AnalisePrVendaProdCenVar custo = margem.getVariaveis().get(0);
        // The first recorded variable is the cost placeholder with "${" and "}" stripped, value
        // 80.0, type 1; the second variable is margem.
        assertEquals(Arrays.asList(CUSTO.substring(2, CUSTO.length() - 1), 80.0, (short) 1), Arrays.asList(custo.getDescricao(), custo.getValor(), custo.getTipo()));
        assertEquals("margem", margem.getVariaveis().get(1).getDescricao());
        assertEquals(74.0, estoque.getResultado(), 0.001);

        // A placeholder with no source makes the whole run fail. The service's exception wraps a
        // cause whose message names the missing variable.
        cenario(analise, "${desconhecido} * 2");
        try {
            SERVICE.execute(r, ServiceAnalisePrecoVendaProd.ANALISAR_CALCULAR_PRECO_VENDA_PROD);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Valor nao informado para desconhecido.", e.getCause().getMessage());
        }
    }

    @Test
    public void criaAAnaliseDeCadaItemComOsCenariosDosPadroesEscolhendoOSugerido() throws Exception {
        // Only the product is saved; the item itself stays in memory.
        TabelaPrecoBaseProduto item = item(save(new Produto()));
        TabelaPrecoBasePadAnaPr markup = new TabelaPrecoBasePadAnaPr();
        // Markup pattern: 80 * 1.25 = 100.0.
        markup.setAvaliadorExpressoes(avaliador(CUSTO + " * 1.25"));
        markup.setDescricao("Markup");
        TabelaPrecoBasePadAnaPr dobro = new TabelaPrecoBasePadAnaPr();
        // Doubling pattern: 80 * 2 = 160.0. Because it is flagged sugerido, its scenario is marked
        // chosen (1) and the markup scenario is marked 0.
        dobro.setAvaliadorExpressoes(avaliador(CUSTO + " * 2"));
        dobro.setSugerido((short) 1);
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("itensTabPreco", Arrays.asList(markup, dobro)).setAttribute("produtosTabPreco", Arrays.asList(item))
                .setAttribute("empresa", save(new Empresa())).setAttribute("toleranciaAbaixo", 5.0).setAttribute("toleranciaAcima", 10.0).setAttribute("atualizarParametros", false);
        // The creation runs twice with the same request, and each time there are still exactly two
        // scenarios, so repeating it does not add duplicates.
        for (int i = 0; i < 2; i++) {
            List<TabelaPrecoBaseProduto> itens = (List) SERVICE.execute(r, ServiceAnalisePrecoVendaProd.ANALISAR_CRIAR_ITENS_TAB_PR_BASE_PROD);
            List<AnalisePrVendaProdCen> cenarios = itens.get(0).getAnalisePrecoVendaProd().getCenarios();
            assertEquals(2, cenarios.size());
            assertEquals("Markup", cenarios.get(0).getDescricao());
            assertEquals(100.0, cenarios.get(0).getResultado(), 0.001);
            assertEquals(Short.valueOf((short) 0), cenarios.get(0).getCenarioEscolhido());
            assertEquals(160.0, cenarios.get(1).getResultado(), 0.001);
            assertEquals(Short.valueOf((short) 1), cenarios.get(1).getCenarioEscolhido());
        }
        // The upper tolerance from the request is found on the analysis of the original item
        // object, so the service fills the item that was passed in.
        assertEquals(10.0, item.getAnalisePrecoVendaProd().getToleranciaPrecoAcima(), 0.001);
    }
}
