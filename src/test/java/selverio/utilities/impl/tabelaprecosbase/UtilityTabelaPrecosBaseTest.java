/*
 * Checks the price arithmetic of UtilityTabelaPrecosBase. It covers how the margin, minimum and
 * maximum of a base price row follow from cost and sale price and back, and how a sale price is
 * placed against the tolerance band of an analysis scenario. Each recalc method reads and writes
 * the fields of the row passed in, so the steps build on each other's results.
 */
package selverio.utilities.impl.tabelaprecosbase;

import com.touchcomp.basementor.model.vo.AnalisePrVendaProd;
import com.touchcomp.basementor.model.vo.AnalisePrVendaProdCen;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;

public class UtilityTabelaPrecosBaseTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void recalculosDeMargemPrecoMinimoEMaximo() throws Exception {
        TabelaPrecoBaseProduto t = new TabelaPrecoBaseProduto();
        t.setValorCusto(80.0);
        t.setPercMinimo(10.0);
        t.setPercMaximo(20.0);
        t = (TabelaPrecoBaseProduto) CoreService.simpleSave(new CoreGenericDAO(TabelaPrecoBaseProduto.class), t);
        UtilityTabelaPrecosBase u = new UtilityTabelaPrecosBase();
        // Cost 80 and sale 100 give a margin of (100 - 80) / 80 = 25%, a minimum of 100 less 10% =
        // 90 and a maximum of 100 plus 20% = 120.
        u.atualizarValoresAposAtValorVenda(t, 100.0);
        assertEquals(25.0, t.getMargemLucro(), 0.001);
        assertEquals(90.0, t.getValorMinimo(), 0.001);
        assertEquals(120.0, t.getValorMaximo(), 0.001);
        t.setValorMinimo(95.0);
        // A minimum of 95 on a sale price of 100 is 5% below it.
        u.recalcPercMinimo(t);
        assertEquals(5.0, t.getPercMinimo(), 0.001);
        t.setMargemLucro(50.0);
        // A 50% margin on cost 80 gives a sale price of 80 × 1.5 = 120.
        u.recalcValorVenda(t);
        assertEquals(120.0, t.getValorVenda(), 0.001);
        t.setValorCusto(0.0);
        // With cost 0, the margin is expected to come out as 0 rather than as an error from
        // dividing by the cost.
        u.recalcMargem(t);
        assertEquals(0.0, t.getMargemLucro(), 0.001);
    }

    @Test
    public void toleranciaDoPrecoAoCenario() throws Exception {
        AnalisePrVendaProd a = new AnalisePrVendaProd();
        a.setToleranciaPrecoAbaixo(5.0);
        a.setToleranciaPrecoAcima(5.0);
        AnalisePrVendaProdCen c = new AnalisePrVendaProdCen();
        c.setAnalisePrVendaProd((AnalisePrVendaProd) CoreService.simpleSave(new CoreGenericDAO(AnalisePrVendaProd.class), a));
        c.setResultado(100.0);
        // The price row is not saved; the tolerance check only reads its sale price.
        TabelaPrecoBaseProduto t = new TabelaPrecoBaseProduto();
        UtilityTabelaPrecosBase u = new UtilityTabelaPrecosBase();
        // The scenario result is 100 with 5 of tolerance each way. A price below 95 gives -1, a
        // price above 105 gives 1, and 103 gives 0.
        t.setValorVenda(90.0);
        assertEquals(-1, u.valorEstaDentroTolerancia(t, c));
        t.setValorVenda(110.0);
        assertEquals(1, u.valorEstaDentroTolerancia(t, c));
        t.setValorVenda(103.0);
        assertEquals(0, u.valorEstaDentroTolerancia(t, c));
    }
}
