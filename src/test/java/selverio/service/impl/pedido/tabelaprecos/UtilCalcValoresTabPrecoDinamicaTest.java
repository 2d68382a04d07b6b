/*
 * Checks the company's dynamic price table. A price expression scales the base table's values, and
 * a commission expression adjusts the standard commission when its condition holds. It then checks
 * two refusals: no commission formula matching the given values, and no dynamic table for a
 * product outside the base table.
 */
package selverio.service.impl.pedido.tabelaprecos;

import com.touchcomp.basementor.model.impl.ComissaoItemPedido;
import com.touchcomp.basementor.model.impl.ValoresPrecoItemPedido;
import com.touchcomp.basementor.model.vo.AvaliadorExpFormulas;
import com.touchcomp.basementor.model.vo.AvaliadorExpressoes;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ClienteFaturamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.TabelaPrecosDinamica;
import com.touchcomp.basementor.model.vo.TabelaPrecosDinamicaCond;
import com.touchcomp.basementor.model.vo.TabelaPrecosDinamicaEmpresa;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.service.impl.pedido.AuxSavePedidoTest.emTransacao;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class UtilCalcValoresTabPrecoDinamicaTest {

    /**
     * This placeholder stands for the standard commission of the base-table product row and is
     * used inside the commission formula.
     */
    private static final String COMISSAO_PADRAO = "${com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto.percComissaoPadrao}";

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds and saves an evaluator holding one formula with its application condition, linked
     * back to the evaluator.
     */
    static AvaliadorExpressoes avaliador(String condicao, String formula) throws Exception {
        AvaliadorExpressoes a = new AvaliadorExpressoes();
        AvaliadorExpFormulas f = new AvaliadorExpFormulas();
        f.setAvaliadorExpressoes(a);
        f.setCondAplicacao(condicao);
        f.setFormula(formula);
        a.getFormulas().add(f);
        return save(a);
    }

    @Test
    public void calculaPrecosEComissaoPelasFormulasDaTabelaDinamicaDaEmpresa() throws Exception {
        Empresa empresa = new Empresa();
        empresa.setPessoa(pessoa("Empresa Dinamica", "1"));
        save(empresa);
        Produto produto = new Produto();
        produto.setNome("Produto Dinamico");
        save(produto);
        Cliente c = new Cliente();
        c.setPessoa(pessoa("Cliente Dinamico", "2"));
        c.setFaturamento(new ClienteFaturamento());
        c.getFaturamento().setCliente(c);
        UnidadeFatCliente u = new UnidadeFatCliente();
        u.setCliente(save(c));
        save(u);
        Representante rep = new Representante();
        rep.setPessoa(pessoa("Representante Dinamico", "3"));
        save(rep);
        TabelaPrecoBase base = new TabelaPrecoBase();
        TabelaPrecoBaseProduto item = new TabelaPrecoBaseProduto();
        item.setTabelaPrecoBase(base);
        item.setProduto(produto);
        item.setAtivo((short) 1);
        item.setValorVenda(100.0);
        item.setValorMinimo(90.0);
        item.setValorMaximo(120.0);
        item.setPercComissaoPadrao(3.0);
        item.setPercMinimoComissao(1.0);
        item.setPercMaximoComissao(5.0);
        base.getProdutos().add(item);
        TabelaPrecosDinamica dinamica = new TabelaPrecosDinamica();
        TabelaPrecosDinamicaEmpresa e = new TabelaPrecosDinamicaEmpresa();
        e.setEmpresa(empresa);
        e.setAtivo((short) 1);
        e.setTabelaPrecDinamica(dinamica);
        dinamica.getEmpresas().add(e);
        TabelaPrecosDinamicaCond cond = new TabelaPrecosDinamicaCond();
        cond.setAtivo((short) 1);
        // The condition row ties the dynamic table, the base table and the two evaluators
        // together. The dynamic table and the base table are saved before the row itself.
        cond.setTabelaPrecDinamica(save(dinamica));
        cond.setTabelaPrecoBase(save(base));
        // With 30.0 passed as the average payment days, the price formula gives 100 × (1 +
        // 30/1000) = 103.
        cond.setAvaliadorExpressoes(avaliador(null, "${valorVenda} * (1 + ${pre_nr_dias_medios_cond_pag} / 1000)"));
        cond.setAvaliadorExpressoesComissao(avaliador("${pre_valor_unitario_inf} > 100", COMISSAO_PADRAO + " + 1"));
        save(cond);
        OpcoesFaturamento op = new OpcoesFaturamento();
        UtilCalcValoresTabPrecoDinamica util = new UtilCalcValoresTabPrecoDinamica();

        ValoresPrecoItemPedido v = emTransacao(() -> util.calcularValores(op, u, rep, produto, null, null, null, null, null, empresa, 30.0, null, null));
        assertEquals(103.0, v.getValorSugerido(), 0.001);
        // The minimum and maximum scale by the same factor of 1.03: 90 becomes 92.7 and 120
        // becomes 123.6.
        assertEquals(92.7, v.getValorMinimo(), 0.001);
        assertEquals(123.6, v.getValorMaximo(), 0.001);
        assertEquals("${valorVenda} * (1 + ${pre_nr_dias_medios_cond_pag} / 1000)", v.getAvaliadorExpFormulasCalPreco().getFormula());
        ComissaoItemPedido comissao = v.getComissaoItemPedido();
        // The commission condition holds in this call, so the formula gives the row's 3.0 plus 1,
        // which is 4.0. The minimum and maximum come straight from the product row's 1.0 and 5.0.
        assertEquals(4.0, comissao.getPercComissao(), 0.001);
        assertEquals(1.0, comissao.getPercComissaoMin(), 0.001);
        assertEquals(5.0, comissao.getPercComissaoMax(), 0.001);

        try {
            // The 95.0 value here is below the 100 threshold of the commission condition. So no
            // commission formula applies, and the evaluator raises an exception ending in the
            // phrase checked below.
            emTransacao(() -> util.avaliaComissao(op, u, rep, produto, null, null, null, null, null, empresa, 95.0, 90.0, 120.0, 3.0, 0.0, 30.0, null, null));
            fail();
        } catch (ExceptionAvaliadorExpressoes ex) {
            assertTrue(ex.getMessage(), ex.getMessage().endsWith(" se aplica aos valores informados."));
        }
        // A product saved without a base-table row has no dynamic table. So calcularValores throws
        // an ExceptionService whose message begins with the client and the representative.
        Produto semTabela = save(new Produto());
        try {
            emTransacao(() -> util.calcularValores(op, u, rep, semTabela, null, null, null, null, null, empresa, 30.0, null, null));
            fail();
        } catch (ExceptionService ex) {
            assertTrue(ex.getMessage(), ex.getMessage().startsWith("Nenhuma tabela dinamica encontrada para cliente: null\n Representante: Representante Dinamico"));
        }
    }
}
