/*
 * Checks the price lookup by auxiliary code in a code-based price table. Freight is folded into
 * the prices, and commission is reduced by the payment condition.
 */
package selverio.service.impl.pedido.tabelaprecos;

import com.touchcomp.basementor.model.impl.ValoresPrecoItemPedido;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoCodigo;
import com.touchcomp.basementor.model.vo.TipoFrete;

import selverio.database.mentor.CoreStartup;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.pedido.AuxSavePedidoTest.emTransacao;
import static selverio.utilities.impl.TestEntities.save;

public class UtilCalcTabelaCodigoAuxTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void precoDoCodigoComComissaoMinoradaPeloPrazoEFreteEmbutido() throws Exception {
        TabelaPrecoBase tabela = new TabelaPrecoBase();
        tabela.setDataInicial(DateUtil.strToDate("01/01/2025"));
        tabela.setDataFinal(DateUtil.strToDate("31/12/2025"));
        TabelaPrecoCodigo t = new TabelaPrecoCodigo();
        t.setTabelaPrecoBase(save(tabela));
        // The nanoTime suffix keeps the code unique between runs against the same database.
        t.setCodigoAuxiliar("COD" + System.nanoTime());
        t.setAtivo((short) 1);
        t.setValorVenda(200.0);
        t.setValorMinimo(180.0);
        t.setValorMaximo(220.0);
        t.setPercComissaoPadrao(5.0);
        save(t);
        CondicoesPagamento c = new CondicoesPagamento();
        c.setNumeroParcelas((short) 3);
        c.setNumeroDiasVencimento((short) 30);
        c.setMinoracaoComissao(3.0);
        TipoFrete frete = new TipoFrete();
        frete.setOpcao((short) 0);
        frete.setPercFrete(5.0);
        OpcoesFaturamento op = new OpcoesFaturamento();
        // Table type 2 is passed through and comes back on the result.
        op.setTipoTabelaPreco((short) 2);

        // The lookup runs in a transaction on a date inside the table's validity range, with only
        // the code, date, condition and freight given.
        ValoresPrecoItemPedido v = emTransacao(() -> new UtilCalcTabelaCodigoAux().findPrecoProduto(op, null, null, t.getCodigoAuxiliar(),
                DateUtil.strToDate("10/03/2025"), null, c, null, frete));
        // Freight option 0 at 5.0 raises each price by 5%: 200 to 210, 180 to 189 and 220 to 231.
        // The reported freight share then drops to 0.
        assertEquals(210.0, v.getValorSugerido(), 0.001);
        assertEquals(189.0, v.getValorMinimo(), 0.001);
        assertEquals(231.0, v.getValorMaximo(), 0.001);
        assertEquals(0.0, v.getPercFrete(), 0.001);
        // The standard 5.0 commission comes back as 4.7 for this three-installment, 30-day
        // condition with a 3.0 reduction.
        assertEquals(4.7, v.getComissaoItemPedido().getPercComissao(), 0.001);
        assertEquals(Short.valueOf((short) 2), v.getTipoTabelaPreco());
    }
}
