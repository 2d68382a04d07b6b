/*
 * Checks how the accounting-entry service books Z-reduction receipts, production reports with
 * their other costs, and the transfer of cost-analysis balances. The accounts and the own stock
 * centre are saved once in start. The public static helpers build companies, products, reports,
 * items and other costs that the tests chain together. item and outroCusto attach objects to an
 * in-memory report, itemIntegracao saves the report and wraps it in an integration item, and gerar
 * runs the service and reads the lot it leaves on that item. assertLanc compares an entry's
 * accounts by identifier and its value within 0.001.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.AnaliseCustoCelProdRateio;
import com.touchcomp.basementor.model.vo.AnaliseCustoPlanoConta;
import com.touchcomp.basementor.model.vo.AnaliseCustoPlanoContaCel;
import com.touchcomp.basementor.model.vo.AnaliseCustoProd;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.CentroResultadoContFin;
import com.touchcomp.basementor.model.vo.ComunicadoProducao;
import com.touchcomp.basementor.model.vo.CupomFiscal;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.GradeItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.GradeItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.IntegracaoComunicadoProducao;
import com.touchcomp.basementor.model.vo.ItemComProdOutrosCustos;
import com.touchcomp.basementor.model.vo.ItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.ModeloRPS;
import com.touchcomp.basementor.model.vo.OpcoesCupomFiscal;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ReducaoZ;
import com.touchcomp.basementor.model.vo.Rps;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceLancamentoTest {

    public static PlanoConta estoque;
    public static PlanoConta producao;
    public static PlanoConta transitoria;
    public static PlanoConta fornecedor;
    public static CentroEstoque proprio;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        estoque = conta("1.1.4.01");
        producao = conta("1.1.4.02");
        transitoria = conta("1.1.4.99");
        fornecedor = conta("2.1.1.01");
        proprio = new CentroEstoque();
        // Stock type 1 marks the centre used by item(). The report test sets type 0 on another
        // centre, and that item is left out of the entries.
        proprio.setTipoEstProprioTerceiros((short) 1);
        proprio = save(proprio);
    }

    public static PlanoConta conta(String codigo) throws Exception {
        PlanoConta pc = new PlanoConta();
        pc.setCodigo(codigo);
        return save(pc);
    }

    /**
     * Each call saves a new company with its own data, result centre and group. The Z-reduction
     * test relies on its new company having no receipt options at first.
     */
    public static Empresa empresa() throws Exception {
        EmpresaDados dados = new EmpresaDados();
        dados.setCentroResultadoContFin(save(new CentroResultadoContFin()));
        dados.setGrupoEmpresa(save(new GrupoEmpresa()));
        Empresa empresa = new Empresa();
        empresa.setEmpresaDados(save(dados));
        return save(empresa);
    }

    /**
     * An item of the report in own stock, on the stock and production accounts, whose one grade
     * costs valorUnitario times quantidade.
     */
    public static ItemComunicadoProducao item(ComunicadoProducao com, Produto produto, double valorUnitario, double quantidade) {
        // The item debits stock and credits production. Its grade is linked both ways, and the
        // item is appended to the report's list, so repeated calls leave the items in call order.
        ItemComunicadoProducao it = new ItemComunicadoProducao();
        it.setComunicadoProducao(com);
        it.setProduto(produto);
        it.setCentroEstoque(proprio);
        it.setContabilizavel((short) 1);
        it.setPlanoContaDeb(estoque);
        it.setPlanoContaCred(producao);
        GradeItemComunicadoProducao g = new GradeItemComunicadoProducao();
        g.setItemComunicadoProducao(it);
        g.setValorUnitario(valorUnitario);
        g.setQuantidade(quantidade);
        it.getGradeItemComunicadoProducao().add(g);
        com.getItemComunicadoProducao().add(it);
        return it;
    }

    public static ComunicadoProducao comunicado(Empresa empresa, String data) {
        ComunicadoProducao com = new ComunicadoProducao();
        com.setEmpresa(empresa);
        com.setDataEntradaSaida(DateUtil.strToDate(data));
        return com;
    }

    public static Produto produto() throws Exception {
        Produto produto = new Produto();
        produto.setNome("Queijo");
        return save(produto);
    }

    /**
     * An other cost of the item, bought on a third-party invoice whose item debits that account.
     */
    public static void outroCusto(ItemComunicadoProducao it, double valor, PlanoConta contaDocumento) throws Exception {
        // The invoice item and its grade are saved before the cost refers to them, but the cost
        // itself is only added to the item's list.
        ItemNotaTerceiros itemNota = new ItemNotaTerceiros();
        itemNota.setPlanoContaDeb(contaDocumento);
        GradeItemNotaTerceiros grade = new GradeItemNotaTerceiros();
        grade.setItemNotaTerceiros(save(itemNota));
        ItemComProdOutrosCustos oc = new ItemComProdOutrosCustos();
        oc.setItemComunicadoProducao(it);
        oc.setValor(valor);
        oc.setGradeItemNFTerceirosOrigem(save(grade));
        it.getItensOutrosCustos().add(oc);
    }

    private static IntegracaoComProducaoItem itemIntegracao(Empresa empresa, short tipo, ComunicadoProducao com) throws Exception {
        // The integration carries the transit account and a type. In the tests below, type 0
        // values items from their grades and type 1 from their cost fields.
        IntegracaoComunicadoProducao integracao = new IntegracaoComunicadoProducao();
        integracao.setEmpresa(empresa);
        integracao.setTipoIntegracao(tipo);
        integracao.setPlanoContaTransitoria(transitoria);
        IntegracaoComProducaoItem item = new IntegracaoComProducaoItem();
        item.setIntegracaoComunicadoProd(integracao);
        item.setDataLote(com.getDataEntradaSaida());
        // The report is saved here, and the lot date is the report's entry date. Calling this
        // twice for one report, as the report test does, saves the same report again under a new
        // integration.
        item.getComunicadosProducao().add(save(com));
        return item;
    }

    /**
     * The service leaves its entries in the lot it sets on the item, which is what is returned.
     * erros is passed as null where no warnings are expected.
     */
    private static List<Lancamento> gerar(IntegracaoComProducaoItem item, boolean analitico, StringBuilder erros) throws ExceptionService {
        CoreServiceFactory.getServiceLancamento().execute(CoreRequestContext.newInstance().setAttribute("item", item).setAttribute("gerarLancAnalitico", analitico)
                .setAttribute("erros", erros), ServiceLancamento.GERAR_LANCAMENTOS_CONTABEIS_COMUNICADO_PRODUCAO);
        return item.getLoteContabil().getLancamentos();
    }

    private static void assertLanc(Lancamento l, PlanoConta deb, PlanoConta cred, double valor) {
        assertEquals(deb.getIdentificador(), l.getPlanoContaDeb().getIdentificador());
        assertEquals(cred.getIdentificador(), l.getPlanoContaCred().getIdentificador());
        assertEquals(valor, l.getValor(), 0.001);
    }

    @Test
    public void cuponsDaReducaoZNumLancamentoSemOsCancelados() throws Exception {
        Empresa empresa = empresa();
        ReducaoZ rz = new ReducaoZ();
        rz.setEmpresa(empresa);
        rz.setDataEmissao(DateUtil.strToDate("15/07/2025"));
        rz = save(rz);
        // Totals are 100.0, 40.0 and 25.5 with cancel flags null, 1 and 0. Only the flag-1 receipt
        // is expected to be left out, so the single entry is 100.0 + 25.5 = 125.5.
        for (Object[] c : new Object[][]{{100.0, null}, {40.0, (short) 1}, {25.5, (short) 0}}) {
            CupomFiscal cupom = new CupomFiscal();
            cupom.setReducaoZ(rz);
            cupom.setValorTotal((Double) c[0]);
            cupom.setCancelado((Short) c[1]);
            save(cupom);
        }
        // The same request is sent twice, before and after the receipt options exist.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("reducaoZ", rz).setAttribute("lote", new LoteContabil());
        try {
            // With no OpcoesCupomFiscal saved for the company, this call is expected to fail.
            CoreServiceFactory.getServiceLancamento().execute(r, ServiceLancamento.GERAR_LANCAMENTOS_CUPONS);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Erro ao gerar os lancamentos dos cupons!", e.getMessage());
        }
        OpcoesCupomFiscal op = new OpcoesCupomFiscal();
        op.setEmpresa(empresa);
        op.setPlanoContaDebCupom(estoque);
        op.setPlanoContaCredCupom(fornecedor);
        save(op);
        List<Lancamento> lancs = (List<Lancamento>) CoreServiceFactory.getServiceLancamento().execute(r, ServiceLancamento.GERAR_LANCAMENTOS_CUPONS);
        assertEquals(1, lancs.size());
        // All receipts of the reduction go into one entry on the options' debit and credit
        // accounts, dated on the reduction's issue date.
        assertLanc(lancs.get(0), estoque, fornecedor, 125.5);
        assertEquals(DateUtil.strToDate("15/07/2025"), lancs.get(0).getDataLancamento());
    }

    @Test
    public void comunicadoDoDiaSomadoPorContasOuUmLancamentoPorValor() throws Exception {
        Empresa empresa = empresa();
        Produto produto = produto();
        ComunicadoProducao com = comunicado(empresa, "10/07/2025");
        // Grade values are 4 × 25 = 100 with an other cost of 30, then 2 × 50 = 100, then 80 in a
        // third-party stock centre that is not booked. Summed by accounts this gives (100 − 30) +
        // 100 = 170 to production and 30 to the supplier account.
        outroCusto(item(com, produto, 4.0, 25.0), 30.0, fornecedor);
        item(com, produto, 2.0, 50.0);
        CentroEstoque terceiros = new CentroEstoque();
        terceiros.setTipoEstProprioTerceiros((short) 0);
        item(com, produto, 1.0, 80.0).setCentroEstoque(save(terceiros));
        List<Lancamento> lancs = gerar(itemIntegracao(empresa, (short) 0, com), false, null);
        assertEquals(2, lancs.size());
        assertLanc(lancs.get(0), estoque, producao, 170.0);
        assertLanc(lancs.get(1), estoque, fornecedor, 30.0);
        assertEquals(DateUtil.strToDate("10/07/2025"), lancs.get(0).getDataLancamento());

        // In analytic mode each item gets its own entry. The order is 70 for the first item net of
        // its other cost, the 30 cost right after it, then 100 for the second item.
        lancs = gerar(itemIntegracao(empresa, (short) 0, com), true, null);
        assertEquals(3, lancs.size());
        assertLanc(lancs.get(0), estoque, producao, 70.0);
        assertLanc(lancs.get(1), estoque, fornecedor, 30.0);
        assertLanc(lancs.get(2), estoque, producao, 100.0);
        // The history text is also the assertion message, so a failure shows what was written.
        assertTrue(lancs.get(0).getHistorico(), lancs.get(0).getHistorico().startsWith("Integracao de comunicados de producao nesta data. Com.: "));
    }

    @Test
    public void outroCustoDeRpsCreditaAContaDeDebitoDoRps() throws Exception {
        Empresa empresa = empresa();
        ComunicadoProducao com = comunicado(empresa, "10/07/2025");
        // The item is worth 10 × 1, and its other cost comes from an RPS instead of a third-party
        // invoice.
        ItemComunicadoProducao it = item(com, produto(), 10.0, 1.0);
        ModeloRPS modelo = new ModeloRPS();
        modelo.setEntradaSaida((short) 0);
        modelo.setContaDebito(fornecedor);
        Rps rps = new Rps();
        rps.setModeloRps(save(modelo));
        ItemComProdOutrosCustos oc = new ItemComProdOutrosCustos();
        oc.setItemComunicadoProducao(it);
        oc.setValor(4.0);
        oc.setRpsOrigem(save(rps));
        it.getItensOutrosCustos().add(oc);
        // The second entry is the RPS cost of 4, credited to the account the RPS model debits.
        List<Lancamento> lancs = gerar(itemIntegracao(empresa, (short) 0, com), false, null);
        assertLanc(lancs.get(1), estoque, fornecedor, 4.0);
    }

    @Test
    public void itemSemContasOuCustoSemContaDoDocumentoRecusado() throws Exception {
        Empresa empresa = empresa();
        ComunicadoProducao com = comunicado(empresa, "10/07/2025");
        // The other cost has no document account, while the item still has both of its accounts.
        outroCusto(item(com, produto(), 1.0, 1.0), 0.5, null);
        IntegracaoComProducaoItem item = itemIntegracao(empresa, (short) 0, com);
        Long idCom = item.getComunicadosProducao().get(0).getIdentificador();
        try {
            gerar(item, false, null);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Documento sem conta contábil de débito. Verifique o comunicado " + idCom, e.getMessage());
        }
        ItemComunicadoProducao it = item.getComunicadosProducao().get(0).getItemComunicadoProducao().get(0);
        // With the item's own accounts removed, the item error is raised instead, although the
        // cost still lacks its account. So the item check comes before the document check.
        it.setPlanoContaDeb(null);
        it.setPlanoContaCred(null);
        try {
            gerar(item, false, null);
            fail();
        } catch (ExceptionService e) {
            // The message names the product in upper case, although it was saved as "Queijo".
            assertEquals("Erro para Contabilizar o Comunicado Produção: " + idCom + " \n Item: QUEIJO\n Verifique as contas e o Valor do Item.", e.getMessage());
        }
    }

    @Test
    public void analiseDeCustosTransfereSaldosEApontaValoresZerados() throws Exception {
        Empresa empresa = empresa();
        PlanoConta mod = conta("3.1.1.01");
        PlanoConta energia = conta("3.1.1.02");
        PlanoConta celula = conta("3.1.1.03");
        AnaliseCustoProd analise = new AnaliseCustoProd();
        // Final values are 50, -20 and 0. A positive value debits the transit account and credits
        // the cost account. A negative one is booked the other way by its absolute value, and a
        // zero value gets no entry.
        for (Object[] v : new Object[][]{{mod, 50.0}, {energia, -20.0}, {celula, 0.0}}) {
            AnaliseCustoPlanoConta a = new AnaliseCustoPlanoConta();
            a.setAnaliseCustoProd(analise);
            a.setPlanoConta((PlanoConta) v[0]);
            a.setValorConsiderarFinal((Double) v[1]);
            analise.getAnaliseCustoPlanoConta().add(a);
        }
        // A cell apportionment adds one more account with 10, booked from the transit account like
        // a positive value. Together with the two non-zero accounts this makes 3 entries.
        AnaliseCustoCelProdRateio rateio = new AnaliseCustoCelProdRateio();
        rateio.setAnaliseCustoProd(analise);
        AnaliseCustoPlanoContaCel pcCel = new AnaliseCustoPlanoContaCel();
        pcCel.setAnaliseCustoCelProdRateio(rateio);
        pcCel.setPlanoConta(celula);
        pcCel.setValorConsiderarFinal(10.0);
        rateio.getPlanosConta().add(pcCel);
        analise.getAnaliseCustoCelProdRateio().add(rateio);
        IntegracaoComunicadoProducao integracao = new IntegracaoComunicadoProducao();
        integracao.setEmpresa(empresa);
        integracao.setDataInicial(DateUtil.strToDate("01/07/2025"));
        integracao.setPlanoContaTransitoria(transitoria);
        integracao.setAnaliseCustoProducao(save(analise));
        CoreServiceFactory.getServiceLancamento().execute(CoreRequestContext.newInstance().setAttribute("integracao", integracao),
                ServiceLancamento.GERAR_LANCAMENTOS_CONTABEIS_TRANSF_SALDOS_COMUNICADO_PRODUCAO);
        List<Lancamento> lancs = integracao.getLoteTransferenciaCustos().getLancamentos();
        assertEquals(3, lancs.size());
        assertLanc(lancs.get(0), transitoria, mod, 50.0);
        assertLanc(lancs.get(1), energia, transitoria, 20.0);
        assertLanc(lancs.get(2), transitoria, celula, 10.0);
        // The transfer lot is dated on the integration's start date.
        assertEquals(DateUtil.strToDate("01/07/2025"), integracao.getLoteTransferenciaCustos().getDataLote());

        ComunicadoProducao com = comunicado(empresa, "10/07/2025");
        ItemComunicadoProducao it = item(com, produto(), 1.0, 1.0);
        // For type 1 the item is valued from these cost fields: material 30 plus work in progress
        // 10 matches the 40 booked to production.
        it.setValorCustoMatPrima(30.0);
        it.setValorCustoEmProcesso(10.0);
        it.setValorCustoIndireto(0.0);
        outroCusto(it, 5.0, fornecedor);
        IntegracaoComProducaoItem item = itemIntegracao(empresa, (short) 1, com);
        // Zero indirect cost yields no entry. Instead, a line naming the item and report
        // identifiers is appended to erros.
        StringBuilder erros = new StringBuilder();
        lancs = gerar(item, false, erros);
        // Here the other cost of 5 comes first and the production entry second.
        assertEquals(2, lancs.size());
        assertLanc(lancs.get(0), estoque, fornecedor, 5.0);
        assertLanc(lancs.get(1), estoque, producao, 40.0);
        com = item.getComunicadosProducao().get(0);
        assertEquals("Não foi gerado o Lançamento dos custos indiretos para o item: " + com.getItemComunicadoProducao().get(0).getIdentificador() + " do Comunicado: " + com.getIdentificador() + "\n", erros.toString());
        // The lot is still set on the item even though a warning was recorded.
        assertNotNull(item.getLoteContabil());
    }
}
