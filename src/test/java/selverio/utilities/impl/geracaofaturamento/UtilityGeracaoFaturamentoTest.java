/*
 * Checks that recalculaFatura rebuilds an invoice's totals from its CTe and RPS documents,
 * overwriting what was set before.
 */
package selverio.utilities.impl.geracaofaturamento;

import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.CteVlrImpostos;
import com.touchcomp.basementor.model.vo.FaturaCte;
import com.touchcomp.basementor.model.vo.Rps;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;

public class UtilityGeracaoFaturamentoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void faturaSomaCtesERpsMenosDescontoMaisAcrescimo() throws Exception {
        CteVlrImpostos imp = new CteVlrImpostos();
        imp.setVrPrestacao(100.0);
        imp.setVrReceber(90.0);
        imp.setBaseCalcIcms(100.0);
        imp.setVrIcms(12.0);
        Cte cte = new Cte();
        cte.setCteVlrImpostos((CteVlrImpostos) CoreService.simpleSave(new CoreGenericDAO(CteVlrImpostos.class), imp));
        Rps rps = new Rps();
        rps.setValorServico(50.0);
        rps.setValorLiquidoNfse(45.0);
        FaturaCte f = new FaturaCte();
        f.getCte().add((Cte) CoreService.simpleSave(new CoreGenericDAO(Cte.class), cte));
        f.getRps().add((Rps) CoreService.simpleSave(new CoreGenericDAO(Rps.class), rps));
        f.setVlrDesconto(5.0);
        f.setVlrAcrescimo(2.0);
        // 999 is a stale value that the recalculation must replace.
        f.setValorReceber(999.0);
        UtilityGeracaoFaturamento.recalculaFatura(f);
        // Prestação is 100 + 50 = 150 and the amount to receive is 90 + 45 = 135. ICMS comes only
        // from the CTe, so it is 12. The invoice value is 135 − 5 discount + 2 addition = 132, and
        // one document of each kind is counted.
        assertEquals(150.0, f.getValorPrestacao(), 0.001);
        assertEquals(135.0, f.getValorReceber(), 0.001);
        assertEquals(12.0, f.getVrIcms(), 0.001);
        assertEquals(132.0, f.getVlrFatura(), 0.001);
        assertEquals(Integer.valueOf(1), f.getNrRps());
        assertEquals(Integer.valueOf(1), f.getNrCtes());
    }
}
