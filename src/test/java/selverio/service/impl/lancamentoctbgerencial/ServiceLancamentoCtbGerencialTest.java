/*
 * Tests the management-accounting entry service in two areas: generation from production reports,
 * and the lookup of where an entry came from. Its public static save and item helpers are also
 * imported by other test classes to build saved fixtures. Each generation call passes the item and
 * an analytic flag through a request context, and the service writes its entries onto the item.
 * The origin lookup returns a map read by description and id keys, and the last assertion expects
 * it to be empty when nothing is linked.
 */
package selverio.service.impl.lancamentoctbgerencial;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.ComunicadoProducao;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.IntegracaoComunicadoProducao;
import com.touchcomp.basementor.model.vo.ItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;
import java.util.Map;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ServiceLancamentoCtbGerencialTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds a generic DAO for the entity's runtime class, saves through it and casts the result
     * back to the caller's type; callers throughout reassign to this returned value.
     */
    public static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * A saved production report of 05/03/2025 with one item per quantity, all on the same cost
     * centre and management account, each with one grade of that quantity at the unit value.
     */
    public static IntegracaoComProducaoItem item(Double valorUnitario, double... quantidades) throws Exception {
        CentroCusto cc = new CentroCusto();
        // This cost centre code is what the tests later expect on generated entries and inside
        // history texts.
        cc.setCodigo("01.02");
        cc = save(cc);
        PlanoContaGerencial plano = save(new PlanoContaGerencial());
        Produto produto = new Produto();
        produto.setNome("Queijo");
        produto = save(produto);
        ComunicadoProducao com = new ComunicadoProducao();
        // The report date set here is the date the tests expect on every generated entry.
        com.setDataEntradaSaida(DateUtil.strToDate("05/03/2025"));
        com.setEmpresa(save(new Empresa()));
        // Each quantity gives one item with a single grade of that same quantity; a null unit
        // value is passed through unchanged, which the refusal test relies on.
        for (double q : quantidades) {
            ItemComunicadoProducao it = new ItemComunicadoProducao();
            it.setComunicadoProducao(com);
            it.setProduto(produto);
            it.setCentroCusto(cc);
            it.setPlanoContaGerencial(plano);
            it.setQuantidadeTotal(q);
            GradeItemComunicadoProducao g = new GradeItemComunicadoProducao();
            g.setItemComunicadoProducao(it);
            g.setValorUnitario(valorUnitario);
            g.setQuantidade(q);
            it.getGradeItemComunicadoProducao().add(g);
            com.getItemComunicadoProducao().add(it);
        }
        // Only the report is saved here; the returned integration item stays unsaved, so a caller
        // that needs it stored saves it after generation.
        IntegracaoComProducaoItem item = new IntegracaoComProducaoItem();
        item.getComunicadosProducao().add(save(com));
        return item;
    }

    /**
     * Runs generation with the given analytic flag and returns the list the service attached to
     * the item.
     */
    private static List<LancamentoCtbGerencial> gerar(IntegracaoComProducaoItem item, boolean analitico) throws ExceptionService {
        CoreServiceFactory.getServiceLancamentoCtbGerencial().execute(CoreRequestContext.newInstance().setAttribute("item", item).setAttribute("gerarLancAnalitico", analitico),
                ServiceLancamentoCtbGerencial.GERAR_LANCAMENTOS_GERENCIAIS_COMUNICADO_PROD);
        return item.getLancamentosCtbGerencial();
    }

    /**
     * Asks the service for the origin of one entry; the map is read by the keys descOrigem and
     * idOrigem.
     */
    private static Map origem(LancamentoCtbGerencial lanc) throws ExceptionService {
        return (Map) CoreServiceFactory.getServiceLancamentoCtbGerencial().execute(CoreRequestContext.newInstance().setAttribute("lanc", lanc),
                ServiceLancamentoCtbGerencial.FIND_DADOS_LANC_GERENCIAL);
    }

    @Test
    public void lancamentosSomadosPorPlanoECentroDeCustoOuUmPorItem() throws Exception {
        IntegracaoComProducaoItem item = item(2.5, 40.0, 4.0);
        // Summed mode gives one entry of 40*2.5 + 4*2.5 = 110, flagged 1 for debit/credit and
        // dated on the report. Its history joins the cost centre code, report id and product name.
        List<LancamentoCtbGerencial> lancs = gerar(item, false);
        assertEquals(1, lancs.size());
        assertEquals(110.0, lancs.get(0).getValor(), 0.0);
        assertEquals((short) 1, (short) lancs.get(0).getDebCred());
        assertEquals(DateUtil.strToDate("05/03/2025"), lancs.get(0).getDataPrevista());
        Long idCom = item.getComunicadosProducao().get(0).getIdentificador();
        assertEquals("Lanc. comunicado produção, CC: 01.02 Com.: " + idCom + " Prod.: Queijo", lancs.get(0).getHistorico());
        // A new fixture keeps the analytic run apart from the entries written by the summed run;
        // values 100 and 10 come from each item's own grade, 40*2.5 and 4*2.5.
        lancs = gerar(item(2.5, 40.0, 4.0), true);
        assertEquals(2, lancs.size());
        assertEquals(100.0, lancs.get(0).getValor(), 0.0);
        assertEquals(10.0, lancs.get(1).getValor(), 0.0);
    }

    @Test
    public void itemSemGradeOuSemCustoRecusado() throws Exception {
        // A null unit value on the only grade is refused; the service wraps the failure, so the
        // expected text is read from the cause, with the report id appended.
        IntegracaoComProducaoItem item = item(null, 1.0);
        Long idCom = item.getComunicadosProducao().get(0).getIdentificador();
        try {
            gerar(item, false);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Comunicado de producao possui item que não possui valor de custo: " + idCom, e.getCause().getMessage());
        }
        // Once the same item has no grades, the refusal switches to the no-grades message.
        item.getComunicadosProducao().get(0).getItemComunicadoProducao().get(0).getGradeItemComunicadoProducao().clear();
        try {
            gerar(item, false);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Comunicado de producao possui item que não possui grades: " + idCom, e.getCause().getMessage());
        }
    }

    @Test
    public void origemDoLancamentoPeloTituloOuPelaIntegracao() throws Exception {
        // An entry linked from a title reports that title as its origin, giving the title id and
        // the issue date in day/month/year form.
        LancamentoCtbGerencial lancTitulo = save(new LancamentoCtbGerencial());
        Titulo titulo = new Titulo();
        titulo.setDataEmissao(DateUtil.strToDate("05/03/2025"));
        titulo.getLancCtbGerencial().add(lancTitulo);
        titulo = save(titulo);
        Map h = origem(lancTitulo);
        assertEquals("Título nr: " + titulo.getIdentificador() + " emitido em 05/03/2025", h.get("descOrigem"));
        assertEquals(titulo.getIdentificador(), h.get("idOrigem"));

        IntegracaoComProducaoItem item = item(2.5, 4.0);
        // The integration header is saved and attached before generation so the generated entry
        // can be traced back to it.
        item.setIntegracaoComunicadoProd(save(new IntegracaoComunicadoProducao()));
        gerar(item, false);
        // The item is saved after generation, so its entries are stored before the origin lookup
        // reads them.
        item = save(item);
        h = origem(item.getLancamentosCtbGerencial().get(0));
        assertEquals("Integração Comunicado Producao identificador nr: " + item.getIntegracaoComunicadoProd().getIdentificador(), h.get("descOrigem"));

        // An entry linked to neither a title nor an integration yields an empty map, not an
        // exception.
        assertTrue(origem(save(new LancamentoCtbGerencial())).isEmpty());
    }
}
