/*
 * Exercises the cash-register closing service for NFC-e receipts. Each test first calls controle,
 * which creates a new company, financial options, a person and a cash register opened on SEXTA.
 * controle stores the company and the person in instance fields that condicao and nfce then read,
 * so it must be called first. condicao builds a payment condition, pagamento wraps it in a receipt
 * payment, and nfce saves a receipt with its payments. gerar sends fixed till figures plus the
 * given differences to the movement-generation operation and returns its result map.
 */
package selverio.service.impl.nfce;

import com.touchcomp.basementor.model.vo.BandeiraTEF;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.ContraPartMovimentoBancario;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Feriado;
import com.touchcomp.basementor.model.vo.HistoricoPadrao;
import com.touchcomp.basementor.model.vo.ItemModeloLancBancario;
import com.touchcomp.basementor.model.vo.MeioPagamento;
import com.touchcomp.basementor.model.vo.ModeloLancamentoBancario;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.NFCe;
import com.touchcomp.basementor.model.vo.NFCeCaixa;
import com.touchcomp.basementor.model.vo.NFCeControleCaixa;
import com.touchcomp.basementor.model.vo.NFCeMovimentoCaixa;
import com.touchcomp.basementor.model.vo.NFCeOpcoes;
import com.touchcomp.basementor.model.vo.NFCePagamento;
import com.touchcomp.basementor.model.vo.NFCeTotalizadores;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.TipoBandeiraTEF;
import com.touchcomp.basementor.model.vo.TipoPagamentoNFe;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class ServiceNFCeControleCaixaTest {

    /**
     * A Friday; it is the register's opening date and the default emission date, so the weekday
     * rules in the due-date checks start from it.
     */
    private static final Date SEXTA = DateUtil.strToDate("07/03/2025");

    /**
     * Replaced by each call to controle, so every test works with its own company and person.
     */
    private Empresa empresa;
    private Pessoa rede;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves through a DAO chosen from the runtime class and casts the returned persisted instance
     * back.
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void listaAsNotasEGeraTitulosEMovimentosDoCaixa() throws Exception {
        // modelo() becomes the register's debtor model, which supplies the history text of the
        // shortage movement checked at the end.
        NFCeControleCaixa controle = controle(modelo());
        // Arguments are the payment-type code, the card fee percent, the days of shift and the
        // number of instalments.
        CondicoesPagamento dinheiro = condicao("01", 0.0, 0, 0);
        CondicoesPagamento debito = condicao("04", 2.0, 1, 0);
        CondicoesPagamento credito = condicao("03", 2.5, 0, 3);
        // Receipts 1 and 2 carry status 100, 3 carries 101 and 4 carries 204. The lookups below
        // expect 3 in the cancelled list and 4 in the rejected list.
        nfce(controle, 1L, 100, pagamento(debito, 150.0, 0), pagamento(dinheiro, 150.0, 0));
        nfce(controle, 2L, 100, pagamento(credito, 100.0, 0));
        nfce(controle, 3L, 101, pagamento(dinheiro, 50.0, 0));
        nfce(controle, 4L, 204, pagamento(dinheiro, 20.0, 0));
        NFCeMovimentoCaixa sangria = new NFCeMovimentoCaixa();
        sangria.setControleCaixa(controle);
        sangria.setValor(30.0);
        save(sangria);
        // A holiday on the Monday after the opening Friday for this company, which pushes the
        // debit due date one more day.
        Feriado feriado = new Feriado();
        feriado.setEmpresa(empresa);
        feriado.setDataFeriado(DateUtil.strToDate("10/03/2025"));
        save(feriado);

        ServiceNFCeControleCaixa service = CoreServiceFactory.getServiceNFCeControleCaixa();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("nfceControleCaixa", controle);
        HashMap dados = (HashMap) service.execute(request, ServiceNFCeControleCaixa.FIND_DADOS_PAGAMENTO_NFCE_POR_CONTROLE_CAIXA);
        // Three rows for two authorised receipts matches one row per payment, since receipt 1 has
        // two payments.
        assertEquals(3, ((List) dados.get("NFCeAutorizadas")).size());
        assertEquals(3L, ((Map) ((List) dados.get("NFCeCanceladas")).get(0)).get("NR_COO"));
        assertEquals(4L, ((Map) ((List) dados.get("NFCeRejeitadas")).get(0)).get("NR_COO"));
        List sangrias = (List) service.execute(request, ServiceNFCeControleCaixa.FIND_SANGRIA_SUPRIMENTO_NFCE_POR_CONTROLE_CAIXA);
        assertEquals(30.0, ((Number) ((Map) sangrias.get(0)).get("VALOR")).doubleValue(), 0.0);

        // A shortage of 15 in the till and 5 in cash, with difference movements enabled.
        HashMap movimentos = gerar(controle, opcoes((short) 1), 15.0, 5.0);
        // Keyed by value and instalment number in a TreeMap, so the check does not depend on list
        // order; string order puts 150.0 before 33.33.
        Map<String, Titulo> titulos = new TreeMap<>();
        for (Titulo t : (List<Titulo>) movimentos.get("TITULOS")) {
            titulos.put(t.getValor() + "/" + t.getNumParcTituloEstnota(), t);
        }
        // The 100 credit sale splits into three instalments, 33.33 + 33.33 + 33.34, with the
        // rounding remainder on the last.
        assertEquals("[150.0/1, 33.33/1, 33.33/2, 33.34/3]", titulos.keySet().toString());
        Titulo titDebito = titulos.get("150.0/1");
        // Debit fee is 2% of 150 = 3.00. The due date is one day after the Friday, a Saturday,
        // moved past the weekend and the Monday holiday to the Tuesday.
        assertEquals(3.0, titDebito.getValorDespBancPaga(), 0.0);
        assertEquals("11/03/2025", DateUtil.dateToStr(titDebito.getDataVencimento()));
        // The title's person is the one condicao set as credit/debit accreditor on the payment
        // means.
        assertEquals(rede.getIdentificador(), titDebito.getPessoa().getIdentificador());
        // Credit fee per instalment is 2.5% of 33.33 = 0.83325, rounded to 0.83.
        assertEquals(0.83, titulos.get("33.33/2").getValorDespBancPaga(), 0.0);
        // The instalments fall 30, 60 and 90 days after the Friday emission. The first of these
        // lands on a Sunday and moves to the Monday.
        assertEquals("07/04/2025 06/05/2025 05/06/2025", DateUtil.dateToStr(titulos.get("33.33/1").getDataVencimento()) + " "
                + DateUtil.dateToStr(titulos.get("33.33/2").getDataVencimento()) + " " + DateUtil.dateToStr(titulos.get("33.34/3").getDataVencimento()));
        assertEquals(65.0, ((MovimentoBancario) movimentos.get("MOVIMENTO_BANCARIO")).getValor(), 0.0);
        MovimentoBancario diferenca = (MovimentoBancario) movimentos.get("MOVIMENTO_BANCARIO_DIFERENCA_CAIXA");
        // A shortage yields a debit, debCred 0, whose counterpart carries the full 15 and the
        // debtor model's history text.
        assertEquals((short) 0, (short) diferenca.getDebCred());
        ContraPartMovimentoBancario contra = diferenca.getContraPartMovimentoBancario().get(0);
        assertEquals(15.0, contra.getLancamentoCtbGerencial().getValor(), 0.0);
        assertEquals("Quebra de caixa", contra.getHistorico());
    }

    @Test
    public void dinheiroDeDoisDiasSomaNoMovimentoEParcelasDeDiaFixoSeguemOsMeses() throws Exception {
        // No debtor model here, and this test turns difference movements off.
        NFCeControleCaixa controle = controle(null);
        CondicoesPagamento dinheiro = condicao("01", 0.0, 0, 0);
        CondicoesPagamento credito = condicao("03", 0.0, 0, 2);
        credito.setDataFixa((short) 1);
        credito.setDiaFixo(20);
        // save(credito) persists the fixed-day settings, because condicao had already saved the
        // condition before they were changed.
        nfce(controle, 6L, 100, pagamento(dinheiro, 150.0, 0), pagamento(save(credito), 100.0, 0));
        // Receipt 7 is moved to the day before the opening but stays on this register.
        NFCe anterior = nfce(controle, 7L, 100, pagamento(dinheiro, 50.0, 0));
        anterior.setDataEmissao(DateUtil.strToDate("06/03/2025"));
        save(anterior);
        HashMap movimentos = gerar(controle, opcoes((short) 0), 0.0, 0.0);
        // The asserted 100 equals the cash of both days, 150 + 50, less the 100 left in the till.
        assertEquals(100.0, ((MovimentoBancario) movimentos.get("MOVIMENTO_BANCARIO")).getValor(), 0.0);
        List<Titulo> titulos = (List<Titulo>) movimentos.get("TITULOS");
        // With fixed day 20, the two instalments fall on the 20th of the next two months. The
        // second 20th is a Sunday, so that instalment moves to Monday the 21st.
        assertEquals("20/03/2025 21/04/2025", DateUtil.dateToStr(titulos.get(0).getDataVencimento()) + " " + DateUtil.dateToStr(titulos.get(1).getDataVencimento()));
    }

    @Test
    public void tefTomaATaxaEOPrazoDaBandeiraEAFaltaDeCadastroRecusa() throws Exception {
        NFCeControleCaixa controle = controle(null);
        CondicoesPagamento debito = condicao("04", 2.0, 1, 0);
        // The last argument 1 allows TEF on the payment. As the asserted error shows, this then
        // requires a TEF person registered for the payment type and flag.
        NFCe nota = nfce(controle, 5L, 100, pagamento(debito, 200.0, 1));
        nota.setDataEmissao(DateUtil.strToDate("06/03/2025"));
        save(nota);
        NFCeOpcoes opcoes = opcoes((short) 0);
        try {
            gerar(controle, opcoes, 0.0, 0.0);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Nenhuma pessoa encontrada para transaçoes TEF para o tipo de pagamento: Tipo 04 e bandeira com código: 04.  Verifique seu cadastro de Tipos de Pagamento NFE ", e.getMessage());
        }
        // Registering a flag for the same payment type lets the same call succeed, using the
        // flag's fee, days and weekend rules.
        BandeiraTEF bandeira = new BandeiraTEF();
        bandeira.setCodigo("04");
        TipoBandeiraTEF tipoBandeira = new TipoBandeiraTEF();
        tipoBandeira.setTipoPagamentoNFe(debito.getMeioPagamento().getTipoPagamentoNFe());
        tipoBandeira.setBandeiraTEF(save(bandeira));
        tipoBandeira.setPessoa(rede);
        tipoBandeira.setTaxaCartao(1.5);
        tipoBandeira.setDiasDeslocamento(2);
        tipoBandeira.setExcluiSabado((short) 1);
        tipoBandeira.setExcluiDomingo((short) 1);
        save(tipoBandeira);
        HashMap movimentos = gerar(controle, opcoes, 0.0, 0.0);
        Titulo titulo = ((List<Titulo>) movimentos.get("TITULOS")).get(0);
        // The flag's 1.5% of 200 = 3.00 is used rather than the condition's 2%, which would give
        // 4.00.
        assertEquals(3.0, titulo.getValorDespBancPaga(), 0.0);
        // Emission is a Thursday, and 2 days later is a Saturday. With Saturday and Sunday
        // excluded, the due date moves to the Monday.
        assertEquals("10/03/2025", DateUtil.dateToStr(titulo.getDataVencimento()));
        // opcoes((short) 0) turns difference movements off, so no such entry appears.
        assertNull(movimentos.get("MOVIMENTO_BANCARIO_DIFERENCA_CAIXA"));
    }

    @Test
    public void sobraDeCaixaPedeOModeloCredorEGeraUmCredito() throws Exception {
        // controle(null) leaves both the debtor and the creditor models unset.
        NFCeControleCaixa controle = controle(null);
        try {
            // A negative difference of -10 is a surplus, which needs the creditor model.
            gerar(controle, opcoes((short) 1), -10.0, 0.0);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Primeiro cadastre o Modelo de Lançamento Bancário Credor para o Caixa Fiscal NFCe!", e.getMessage());
        }
        controle.getNfceCaixa().setModeloLancBancarioCredor(modelo());
        // The creditor model is set only on the in-memory register passed in the request. The
        // surplus gives a credit, debCred 1, for the absolute value 10.
        MovimentoBancario m = (MovimentoBancario) gerar(controle, opcoes((short) 1), -10.0, 0.0).get("MOVIMENTO_BANCARIO_DIFERENCA_CAIXA");
        assertEquals((short) 1, (short) m.getDebCred());
        assertEquals(10.0, m.getValor(), 0.0);
    }

    /**
     * Besides the two differences, the till figures are fixed: 100 remaining, 30 withdrawn and no
     * supply.
     */
    private HashMap gerar(NFCeControleCaixa controle, NFCeOpcoes opcoes, double diferencaCaixa, double diferencaDinheiro) throws Exception {
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("nfceControleCaixa", controle).setAttribute("opcoesNFCe", opcoes)
                .setAttribute("valorDiferencaCaixa", diferencaCaixa).setAttribute("valorDiferencaDinheiro", diferencaDinheiro)
                .setAttribute("valorRemanescenteCaixa", 100.0).setAttribute("valorSangria", 30.0).setAttribute("valorSuprimento", 0.0);
        return (HashMap) CoreServiceFactory.getServiceNFCeControleCaixa().execute(request, ServiceNFCeControleCaixa.GERAR_MOVIMENTACOES_NFCE_CONTROLE_CAIXA);
    }

    /**
     * Creates fresh records on each call and reassigns empresa and rede. The financial options and
     * the person share one collection wallet.
     */
    private NFCeControleCaixa controle(ModeloLancamentoBancario devedor) throws Exception {
        empresa = save(new Empresa());
        CarteiraCobranca carteira = save(new CarteiraCobranca());
        OpcoesFinanceiras financeiras = new OpcoesFinanceiras();
        financeiras.setEmpresa(empresa);
        financeiras.setCarteiraCobranca(carteira);
        financeiras.setPercJurosMes(3.0);
        save(financeiras);
        rede = new Pessoa();
        rede.setNome("Rede");
        rede.setCarteiraCobranca(carteira);
        rede = save(rede);
        NFCeCaixa caixa = new NFCeCaixa();
        caixa.setEmpresa(empresa);
        caixa.setContaValorCaixa(save(new ContaValores()));
        caixa.setModeloLancBancarioDevedor(devedor);
        NFCeControleCaixa controle = new NFCeControleCaixa();
        controle.setDataAbertura(SEXTA);
        controle.setNfceCaixa(save(caixa));
        return save(controle);
    }

    /**
     * A model with one item of debCred 1, whose standard history holds the text later checked on
     * the shortage counterpart.
     */
    private static ModeloLancamentoBancario modelo() throws Exception {
        HistoricoPadrao historico = new HistoricoPadrao();
        historico.setDescricao("Quebra de caixa");
        ItemModeloLancBancario item = new ItemModeloLancBancario();
        item.setDebCred((short) 1);
        item.setHistoricoPadrao(save(historico));
        ModeloLancamentoBancario modelo = new ModeloLancamentoBancario();
        modelo.getItemModeloLancBancario().add(item);
        return save(modelo);
    }

    /**
     * Always enables debit/credit titles and cash bank movements; the argument switches only the
     * cash-difference movement.
     */
    private static NFCeOpcoes opcoes(short diferenca) {
        NFCeOpcoes opcoes = new NFCeOpcoes();
        opcoes.setGerarTitulosDebitoCredito((short) 1);
        opcoes.setGerarMovBancarioDinheiro((short) 1);
        opcoes.setGerarMovBancarioDiferencaCaixa(diferenca);
        return opcoes;
    }

    /**
     * Every condition deducts the fee, uses a 30-day variable interval, skips non-working days and
     * has no fixed day. The type code also goes into the names of the type and the condition.
     */
    private CondicoesPagamento condicao(String tipoPagamento, double taxa, int dias, int parcelas) throws Exception {
        TipoPagamentoNFe tipo = new TipoPagamentoNFe();
        tipo.setCodigo(tipoPagamento);
        tipo.setDescricao("Tipo " + tipoPagamento);
        MeioPagamento meio = new MeioPagamento();
        meio.setTipoPagamentoNFe(save(tipo));
        meio.setCredenciadoraCreditoDebito(rede);
        CondicoesPagamento cp = new CondicoesPagamento();
        cp.setNome("Condicao " + tipoPagamento);
        cp.setMeioPagamento(save(meio));
        cp.setTaxaCartao(taxa);
        cp.setDiasDeslocamento(dias);
        cp.setNumeroParcelas((short) parcelas);
        cp.setDeducaoTaxa((short) 1);
        cp.setDataFixa((short) 0);
        cp.setDiaVariavel(30);
        cp.setExcluirDiasNaoUteis((short) 1);
        return save(cp);
    }

    /**
     * Change is zero, so the full value counts; tef is stored as the short flag.
     */
    private static NFCePagamento pagamento(CondicoesPagamento cp, double valor, int tef) {
        NFCePagamento p = new NFCePagamento();
        p.setCondicoesPagamento(cp);
        p.setMeioPagamento(cp.getMeioPagamento());
        p.setTipoPagamentoNFe(cp.getMeioPagamento().getTipoPagamentoNFe());
        p.setValor(valor);
        p.setValorTroco(0.0);
        p.setPermitirTEF((short) tef);
        return p;
    }

    /**
     * Each payment gets its back reference to the receipt before the save, and the receipt takes
     * the company currently held in the instance field.
     */
    private NFCe nfce(NFCeControleCaixa controle, Long numero, int status, NFCePagamento... pagamentos) throws Exception {
        NFCe n = new NFCe();
        n.setNumero(numero);
        n.setStatus((short) status);
        n.setDataEmissao(SEXTA);
        n.setEmpresa(empresa);
        n.setNfCeControleCaixa(controle);
        n.setTotalizadores(new NFCeTotalizadores());
        for (NFCePagamento p : pagamentos) {
            p.setNfce(n);
            n.getPagamentos().add(p);
        }
        return save(n);
    }
}
