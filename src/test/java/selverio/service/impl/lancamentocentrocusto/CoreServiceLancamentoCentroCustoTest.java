/*
 * Checks the two ways cost-centre entries are generated for a production-report integration item.
 * With the analytic flag off, the item's grades are grouped into one entry per cost centre. With
 * it on, one entry is written per grade. The saved report comes from the fixture builder of the
 * management-accounting test, and the service fills the item's entry list, which the helper
 * returns.
 */
package selverio.service.impl.lancamentocentrocusto;

import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.LancamentoCentroCusto;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.item;

public class CoreServiceLancamentoCentroCustoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds a fresh fixture on each call, with unit value 2.5 and quantities 40 and 4, so the
     * grouped and analytic runs never see each other's entries.
     */
    private static List<LancamentoCentroCusto> gerar(boolean analitico) throws Exception {
        IntegracaoComProducaoItem item = item(2.5, 40.0, 4.0);
        CoreServiceFactory.getCoreServiceLancamentoCentroCusto().execute(CoreRequestContext.newInstance().setAttribute("item", item).setAttribute("gerarLancAnalitico", analitico),
                CoreServiceLancamentoCentroCusto.GERAR_LANCAMENTO_CC_COMUNICADO_PROD);
        return item.getLancamentosCentroCusto();
    }

    @Test
    public void lancamentosAgrupadosPorCentroDeCustoEGradeOuUmPorGrade() throws Exception {
        // Grouped: one entry with value 40*2.5 + 4*2.5 = 110 and quantity 40 + 4 = 44, carrying
        // the report's cost centre code and date.
        List<LancamentoCentroCusto> lancs = gerar(false);
        assertEquals(1, lancs.size());
        assertEquals(110.0, lancs.get(0).getValor(), 0.0);
        assertEquals(44.0, lancs.get(0).getQuantidade(), 0.0);
        assertEquals("01.02", lancs.get(0).getCentroCusto().getCodigo());
        assertEquals(DateUtil.strToDate("05/03/2025"), lancs.get(0).getDataLancamento());
        // Analytic: one entry per grade, the first worth 40*2.5 = 100 and the second holding
        // quantity 4.
        lancs = gerar(true);
        assertEquals(2, lancs.size());
        assertEquals(100.0, lancs.get(0).getValor(), 0.0);
        assertEquals(4.0, lancs.get(1).getQuantidade(), 0.0);
    }
}
