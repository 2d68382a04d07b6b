/*
 * Tests GERAR_LANCAMENTOS_COMUNICADO_PRODUCAO, reusing the helpers of ServiceLancamentoTest
 * (company, product, notices, items and accounts) and the save helper of
 * ServiceLancamentoCtbGerencialTest. Each test saves production notices dated in July 2025, builds
 * an integration covering 1 to 11 July with integracao, and runs it through gerar. The result map
 * holds "erros" and "integracao". The integration passed in is also filled, so tests read its day
 * items straight after the call. The cases cover grouping by day with all three kinds of entry,
 * grids on an item, accounts taken from product parametrization, and the cost-analysis type.
 */
package selverio.service.impl.integracaocomunicadoproducao;

import com.touchcomp.basementor.model.vo.AnaliseCustoProd;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.ComunicadoProducao;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.IntegracaoComunicadoProducao;
import com.touchcomp.basementor.model.vo.ItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProd;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProdSub;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.lancamento.ServiceLancamentoTest;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.lancamento.ServiceLancamentoTest.comunicado;
import static selverio.service.impl.lancamento.ServiceLancamentoTest.empresa;
import static selverio.service.impl.lancamento.ServiceLancamentoTest.item;
import static selverio.service.impl.lancamento.ServiceLancamentoTest.produto;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class CoreServiceIntegracaoComunicadoProducaoTest {

    @BeforeClass
    public static void start() throws Exception {
        // Startup is delegated to ServiceLancamentoTest.start, the class whose static helpers and
        // accounts these tests use.
        ServiceLancamentoTest.start();
    }

    /**
     * The last four arguments are short flags: the integration type, then whether to generate
     * accounting, managerial and cost-centre entries. The period is fixed at 1 to 11 July 2025,
     * and the transitory account always comes from ServiceLancamentoTest.
     */
    private static IntegracaoComunicadoProducao integracao(Empresa empresa, short tipo, short contabil, short gerencial, short centroCusto) {
        IntegracaoComunicadoProducao integracao = new IntegracaoComunicadoProducao();
        integracao.setEmpresa(empresa);
        integracao.setDataInicial(DateUtil.strToDate("01/07/2025"));
        integracao.setDataFinal(DateUtil.strToDate("11/07/2025"));
        integracao.setTipoIntegracao(tipo);
        integracao.setGerarLancContabil(contabil);
        integracao.setGerarLancGerencial(gerencial);
        integracao.setGerarLancCentroCusto(centroCusto);
        integracao.setPlanoContaTransitoria(ServiceLancamentoTest.transitoria);
        return integracao;
    }

    /**
     * gerarLancAnalitico is always false; only the parametrization test passes
     * atualizarPlanosConta as true.
     */
    private static HashMap gerar(IntegracaoComunicadoProducao integracao, boolean atualizarPlanosConta) throws Exception {
        return (HashMap) CoreServiceFactory.getCoreServiceIntegracaoComunicadoProducao().execute(CoreRequestContext.newInstance().setAttribute("integracao", integracao)
                .setAttribute("atualizarPlanosConta", atualizarPlanosConta).setAttribute("gerarLancAnalitico", false),
                CoreServiceIntegracaoComunicadoProducao.GERAR_LANCAMENTOS_COMUNICADO_PRODUCAO);
    }

    /**
     * Sums the values of every entry in the item's accounting batch.
     */
    private static double total(IntegracaoComProducaoItem item) {
        return item.getLoteContabil().getLancamentos().stream().mapToDouble(Lancamento::getValor).sum();
    }

    @Test
    public void comunicadosDoPeriodoAgrupadosPorDiaComOsTresTiposDeLancamento() throws Exception {
        Empresa empresa = empresa();
        Produto produto = produto();
        CentroCusto cc = save(new CentroCusto());
        PlanoContaGerencial gerencial = save(new PlanoContaGerencial());
        // Two notices fall on 10 July, one on 11 July and one on 12 July. The last is outside the
        // period, so two day items are expected.
        for (String data : new String[]{"10/07/2025", "11/07/2025", "10/07/2025", "12/07/2025"}) {
            ComunicadoProducao com = comunicado(empresa, data);
            ItemComunicadoProducao it = item(com, produto, 2.0, 10.0);
            it.setCentroCusto(cc);
            it.setPlanoContaGerencial(gerencial);
            it.setQuantidadeTotal(10.0);
            save(com);
        }
        IntegracaoComunicadoProducao integracao = integracao(empresa, (short) 0, (short) 1, (short) 1, (short) 1);
        HashMap ret = gerar(integracao, false);
        // With all three flags on, the error text must be present and empty.
        assertEquals("", ret.get("erros").toString());
        List<IntegracaoComProducaoItem> itens = ((IntegracaoComunicadoProducao) ret.get("integracao")).getItensLotesContabeisDia();
        assertEquals(2, itens.size());
        // The order of the two day items is not assumed; the one dated 10 July is picked by its
        // date.
        IntegracaoComProducaoItem dia10 = itens.get(0).getDataLote().equals(DateUtil.strToDate("10/07/2025")) ? itens.get(0) : itens.get(1);
        assertEquals(2, dia10.getComunicadosProducao().size());
        // The two notices of 10 July end up in a single accounting entry totalling 40, which is 20
        // each. The managerial and cost-centre entries carry the same 40.
        assertEquals(1, dia10.getLoteContabil().getLancamentos().size());
        assertEquals(40.0, total(dia10), 0.0);
        assertEquals(40.0, dia10.getLancamentosCtbGerencial().get(0).getValor(), 0.0);
        assertEquals(40.0, dia10.getLancamentosCentroCusto().get(0).getValor(), 0.0);

        // Saving the integration must also persist the day batch and give it an identifier.
        integracao = save(integracao);
        assertNotNull(integracao.getItensLotesContabeisDia().get(0).getLoteContabil().getIdentificador());

        // With every flag at 0, no "erros" key is returned and no day item is created.
        integracao = integracao(empresa, (short) 0, (short) 0, (short) 0, (short) 0);
        ret = gerar(integracao, false);
        assertFalse(ret.containsKey("erros"));
        assertTrue(integracao.getItensLotesContabeisDia().isEmpty());
    }

    @Test
    public void itemComDuasGradesLancaOCustoDeTodasAsGrades() throws Exception {
        Empresa empresa = empresa();
        ComunicadoProducao com = comunicado(empresa, "06/07/2025");
        ItemComunicadoProducao it = item(com, produto(), 10.0, 2.0);
        // The added grid contributes 5.0 × 4.0 = 20, and the expected total over the item is 40.
        GradeItemComunicadoProducao g = new GradeItemComunicadoProducao();
        g.setItemComunicadoProducao(it);
        g.setValorUnitario(5.0);
        g.setQuantidade(4.0);
        it.getGradeItemComunicadoProducao().add(g);
        save(com);
        IntegracaoComunicadoProducao integracao = integracao(empresa, (short) 0, (short) 1, (short) 0, (short) 0);
        gerar(integracao, false);
        assertEquals(40.0, total(integracao.getItensLotesContabeisDia().get(0)), 0.0);
    }

    @Test
    public void contasDosItensAtualizadasPelaParametrizacaoDoProduto() throws Exception {
        Empresa empresa = empresa();
        // This is the debit account the parametrization must impose; the credit side uses the
        // shared producao account.
        PlanoConta deb = ServiceLancamentoTest.conta("1.1.4.10");
        Produto produto = produto();
        produto.setSubEspecie(save(new SubEspecie()));
        produto = save(produto);
        ParametrizacaoCtbComProd p = new ParametrizacaoCtbComProd();
        p.setGrupoEmpresa(empresa.getEmpresaDados().getGrupoEmpresa());
        p.setPlanoConta(deb);
        p.setPlanoContaCredito(ServiceLancamentoTest.producao);
        p.setContabilizavel((short) 1);
        // The sub row ties the parametrization to the product's SubEspecie, which is saved just
        // above so both share it.
        ParametrizacaoCtbComProdSub sub = new ParametrizacaoCtbComProdSub();
        sub.setParametrizacaoCtbComProd(p);
        sub.setSubespecie(produto.getSubEspecie());
        p.getParametrizacaoCtbComProdSub().add(sub);
        save(p);
        ComunicadoProducao com = comunicado(empresa, "05/07/2025");
        ItemComunicadoProducao it = item(com, produto, 3.0, 1.0);
        // The item starts with no debit account and contabilizavel 0. With atualizarPlanosConta
        // true, the resulting entry must still debit deb with a value of 3.0.
        it.setPlanoContaDeb(null);
        it.setContabilizavel((short) 0);
        save(com);
        IntegracaoComunicadoProducao integracao = integracao(empresa, (short) 0, (short) 1, (short) 0, (short) 0);
        gerar(integracao, true);
        Lancamento l = integracao.getItensLotesContabeisDia().get(0).getLoteContabil().getLancamentos().get(0);
        assertEquals(deb.getIdentificador(), l.getPlanoContaDeb().getIdentificador());
        assertEquals(3.0, l.getValor(), 0.0);
    }

    @Test
    public void analiseDeCustosTransfereOsSaldosUmaVezEApontaOsErrosDeCadaDia() throws Exception {
        Empresa empresa = empresa();
        for (String data : new String[]{"03/07/2025", "04/07/2025"}) {
            ComunicadoProducao com = comunicado(empresa, data);
            ItemComunicadoProducao it = item(com, produto(), 1.0, 1.0);
            // Only ValorCustoIndireto is set, at 6.0 per item, with ValorCustoMatPrima and
            // ValorCustoEmProcesso at zero.
            it.setValorCustoMatPrima(0.0);
            it.setValorCustoEmProcesso(0.0);
            it.setValorCustoIndireto(6.0);
            save(com);
        }
        IntegracaoComunicadoProducao integracao = integracao(empresa, (short) 1, (short) 1, (short) 0, (short) 0);
        // Integration type 1 is given a saved AnaliseCustoProd before generation.
        integracao.setAnaliseCustoProducao(save(new AnaliseCustoProd()));
        HashMap ret = gerar(integracao, false);
        // Splitting on the message gives one more piece than it has occurrences, so 2 means one
        // message per day.
        assertEquals(2, ret.get("erros").toString().split("Não foi gerado o Lançamento da entrada do material em estoque para o item: ").length - 1);
        // A single transfer batch is kept on the integration for the whole run.
        assertNotNull(integracao.getLoteTransferenciaCustos());
        for (IntegracaoComProducaoItem item : integracao.getItensLotesContabeisDia()) {
            Lancamento l = item.getLoteContabil().getLancamentos().get(0);
            // Each day's first entry credits the transitory account with that day's indirect cost
            // of 6.0.
            assertEquals(ServiceLancamentoTest.transitoria.getIdentificador(), l.getPlanoContaCred().getIdentificador());
            assertEquals(6.0, l.getValor(), 0.0);
        }
    }
}
