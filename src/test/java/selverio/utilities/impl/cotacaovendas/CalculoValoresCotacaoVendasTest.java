/*
 * Checks the quotation item totals and the spreading of a discount over the items.
 * calculoValoresCotacaoVendas fills each item's total quantity, gross value and weight from its
 * grade entries. ratearValoresAcessorios then spreads the accessory values over the items that
 * take part, and here it runs on items whose totals are already computed.
 */
package selverio.utilities.impl.cotacaovendas;

import com.touchcomp.basementor.model.vo.GradeItemCotVendas;
import com.touchcomp.basementor.model.vo.ItemCotacaoVendas;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;

public class CalculoValoresCotacaoVendasTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void valoresDosItensEDescontoRateadoPeloPrecoUnitario() throws Exception {
        Produto p = new Produto();
        p.setPesoUnitario(1.0);
        p.setPesoEmbalagem(0.5);
        p = (Produto) CoreService.simpleSave(new CoreGenericDAO(Produto.class), p);
        ItemCotacaoVendas a = item(p, 100.0, 2.0, 3.0);
        ItemCotacaoVendas b = item(p, 200.0, 1.0);
        List<ItemCotacaoVendas> itens = Arrays.asList(a, b);
        CalculoValoresCotacaoVendas c = new CalculoValoresCotacaoVendas();
        c.calculoValoresCotacaoVendas(itens);
        // Grade quantities 2 and 3 sum to 5, so the gross value is 5 × 100 = 500 and the weight is
        // 5 × (1.0 unit + 0.5 packing) = 7.5.
        assertEquals(5.0, a.getQuantidadeTotal(), 0.001);
        assertEquals(500.0, a.getValorTotalBruto(), 0.001);
        assertEquals(7.5, a.getPesoTotal(), 0.001);
        // Only the first value, 30.0, is nonzero. It splits 100 : 200 by unit price, giving 10 and
        // 20, not by gross value 500 : 200.
        c.ratearValoresAcessorios(itens, 30.0, 0.0, (short) 1, 0.0, 0.0, (short) 1, 0.0, 0.0, (short) 1, 0.0, 0.0, (short) 1);
        assertEquals(10.0, a.getValorDesconto(), 0.001);
        assertEquals(20.0, b.getValorDesconto(), 0.001);
    }

    @Test(expected = ExceptionService.class)
    public void descontoSemItensParticipantesERecusado() throws Exception {
        ItemCotacaoVendas a = item(null, 100.0, 1.0);
        a.setDescontoItem((short) 1);
        // The only item has descontoItem set to 1, so no item takes part and the 30.0 discount is
        // expected to be refused.
        new CalculoValoresCotacaoVendas().ratearValoresAcessorios(Arrays.asList(a), 30.0, 0.0, (short) 1, 0.0, 0.0, (short) 1, 0.0, 0.0, (short) 1, 0.0, 0.0, (short) 1);
    }

    /**
     * Item whose quantity starts at zero, with one grade entry per given quantity. Every accessory
     * value, percentage and flag is set to zero, and every type to 1.
     */
    private ItemCotacaoVendas item(Produto p, Double unitario, Double... quantidades) {
        ItemCotacaoVendas it = new ItemCotacaoVendas();
        it.setProduto(p);
        it.setValorUnitario(unitario);
        it.setQuantidadeTotal(0.0);
        for (Double q : quantidades) {
            GradeItemCotVendas g = new GradeItemCotVendas();
            g.setQuantidade(q);
            it.getGrade().add(g);
        }
        it.setDescontoItem((short) 0);
        it.setDespAcessItem((short) 0);
        it.setFreteItem((short) 0);
        it.setSeguroItem((short) 0);
        it.setOpcional((short) 0);
        it.setValorDesconto(0.0);
        it.setValorFrete(0.0);
        it.setValorSeguro(0.0);
        it.setValorDespesaAcessoria(0.0);
        it.setPercDesconto(0.0);
        it.setPercFrete(0.0);
        it.setPercSeguro(0.0);
        it.setPercDespesaAcessoria(0.0);
        it.setTipoDesconto((short) 1);
        it.setTipoFrete((short) 1);
        it.setTipoSeguro((short) 1);
        it.setTipoDespAcessoria((short) 1);
        return it;
    }
}
