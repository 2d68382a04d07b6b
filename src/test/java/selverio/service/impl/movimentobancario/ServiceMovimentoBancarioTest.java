/*
 * Tests the bank statement listing and the lookup of movements linked to a fiscal printer's
 * coupons. All dates are offsets in days from the fixed HOJE. The statement test saves one account
 * with earlier, current and later movements, a settlement observation and a cheque. It prints the
 * statement by emission date per account, then by compensation date for all accounts together. The
 * second test saves three coupons and checks that only those inside the cashier hours are found.
 */
package selverio.service.impl.movimentobancario;

import com.touchcomp.basementor.model.vo.AgenciaValores;
import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.Cheque;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Cupom;
import com.touchcomp.basementor.model.vo.CupomNaoFiscal;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.ImpressoraFiscal;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.PagamentoCupomFiscal;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServiceMovimentoBancarioTest {

    /**
     * The reference date from which every movement, cheque and filter date is derived.
     */
    private static final Date HOJE = DateUtil.strToDate("10/03/2025");

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves through CoreService.simpleSave with a DAO for the object's runtime class. The
     * unchecked cast returns it typed as the argument.
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * The launch and compensation dates are HOJE plus the given days, and negative values move
     * them earlier. debCred 1 prints as a positive credit and 0 prints as a negative debit.
     */
    private static MovimentoBancario movimento(ContaValores conta, int diasLancamento, int diasCompensacao, short debCred, double valor, String historico) throws Exception {
        MovimentoBancario m = new MovimentoBancario();
        m.setContaValor(conta);
        m.setDataLancamento(DateUtil.nextDays(HOJE, diasLancamento));
        m.setDataCompensacao(DateUtil.nextDays(HOJE, diasCompensacao));
        m.setDebCred(debCred);
        m.setValor(valor);
        m.setHistorico(historico);
        return save(m);
    }

    @Test
    public void listsTheStatementOfEachAccountOrOfAllTogether() throws Exception {
        Pessoa banco = new Pessoa();
        banco.setNome("Banco Teste");
        AgenciaValores agencia = new AgenciaValores();
        agencia.setPessoa(save(banco));
        agencia.setNrAgencia("1234");
        ContaValores conta = new ContaValores();
        conta.setAgenciaValor(save(agencia));
        conta.setNrConta("5678");
        conta.setDvConta("9");
        conta.setDescricao("Conta movimento");
        conta.setAtivo((short) 1);
        conta = save(conta);
        // Launched five days and compensated four days before HOJE. Both dates are before either
        // period, so the 100.0 forms the previous balance in both runs.
        movimento(conta, -5, -4, (short) 1, 100.0, "Deposito inicial");
        // Launched on HOJE and compensated a day later. The first run prints it on HOJE and the
        // second on the day after.
        MovimentoBancario recebimento = movimento(conta, 0, 1, (short) 1, 50.0, "Recebimento cliente");
        // The settlement links the receipt to a title. With EXIBIR_OBSERVACAO 1, the title's
        // observation is printed right after the receipt row.
        GrupoDeBaixaFormas formas = new GrupoDeBaixaFormas();
        formas.setGrupoDeBaixa(save(new GrupoDeBaixa()));
        Titulo titulo = new Titulo();
        titulo.setObservacao("Titulo da venda 42");
        BaixaTitulo baixa = new BaixaTitulo();
        baixa.setTitulo(save(titulo));
        baixa.setGrupoDeBaixaFormas(formas = save(formas));
        save(baixa);
        // The receipt is saved again after it gets the settlement forms, so the link is stored.
        recebimento.setGrupoDeBaixaFormas(formas);
        save(recebimento);
        // A debit of 20.0 launched one day after HOJE and compensated two days after it. It prints
        // as -20 in both runs.
        movimento(conta, 1, 2, (short) 0, 20.0, "Pagamento fornecedor");
        // A cheque issued on HOJE for 30.0. IMPRIME_CHEQUES 1 lists it as in transit, and the
        // second run sets the flag to 0.
        Cheque cheque = new Cheque();
        cheque.setContaValor(conta);
        cheque.setNumero(777L);
        cheque.setDataEmissao(HOJE);
        cheque.setFavorecido("Favorecido Teste");
        cheque.setValor(30.0);
        save(cheque);

        // The company's CNPJ is stored as bare digits and printed formatted in the footer.
        Complemento complemento = new Complemento();
        complemento.setCnpj("12345678000195");
        complemento.setInscEst("ISENTO");
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Empresa Teste");
        pessoa.setComplemento(save(complemento));
        Empresa empresa = new Empresa();
        empresa.setPessoa(save(pessoa));
        empresa.setEmpresaDados(save(new EmpresaDados()));
        empresa = save(empresa);

        // CONTAS_VALORES holds the account id as a string. The period runs from HOJE to two days
        // after it, and DATA_ANTERIOR is the day before HOJE. IMPRIME_CHEQUES is an int while the
        // other flags are shorts.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("CONTAS_VALORES", conta.getIdentificador().toString())
                .setAttribute("DATA_INICIAL", HOJE).setAttribute("DATA_FINAL", DateUtil.nextDays(HOJE, 2)).setAttribute("DATA_ANTERIOR", DateUtil.previousDays(HOJE, 1))
                .setAttribute("EMPRESA", empresa).setAttribute("IMPRIME_CHEQUES", 1).setAttribute("IMPRIME_INATIVAS", (short) 0)
                .setAttribute("EXIBIR_OBSERVACAO", (short) 1).setAttribute("EXIBIR_LINHA_TRACEJADA", (short) 0).setAttribute("AGLUTINAR_CONTAS", (short) 0)
                .setAttribute("DADOS_IMPRESSOS", (short) 0).setAttribute("TIPO_IMPRESSAO", (short) 0).setAttribute("FECHO", "Fim do extrato");
        String texto = CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceMovimentoBancario()
                .execute(request, ServiceMovimentoBancario.GERAR_LISTAGEM_EXTRATO_MOVIMENTO_BANCARIO));
        assertTrue(texto, texto.contains("Extrato bancario por data de emissao 10/03/2025 - 12/03/2025"));
        assertTrue(texto, texto.contains("Banco Teste 1234 5678-9 Conta movimento"));
        // Only the earliest deposit comes before the period, giving 100.00.
        assertTrue(texto, texto.contains("Saldo anterior 100.00"));
        assertTrue(texto, texto.contains("10/03/2025\nRecebimento cliente\n50"));
        assertTrue(texto, texto.contains("\nTitulo da venda 42\n11/03/2025\nPagamento fornecedor\n-20"));
        assertTrue(texto, texto.contains("Cheque em transito 777 10/03/2025 Favorecido Teste 30.0"));
        assertTrue(texto, texto.contains("Empresa Teste - 12.345.678/0001-95"));

        // Accounts are now combined and dated by compensation. DATA_ANTERIOR moves to HOJE, and
        // cheques are off.
        request.setAttribute("AGLUTINAR_CONTAS", (short) 1).setAttribute("TIPO_IMPRESSAO", (short) 1).setAttribute("IMPRIME_CHEQUES", 0)
                .setAttribute("DATA_ANTERIOR", HOJE);
        texto = CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceMovimentoBancario()
                .execute(request, ServiceMovimentoBancario.GERAR_LISTAGEM_EXTRATO_MOVIMENTO_BANCARIO));
        assertTrue(texto, texto.contains("Extrato bancario por data de compensacao"));
        // The balance is still 100.00 because the receipt is compensated only after HOJE.
        assertTrue(texto, texto.contains("Saldo anterior 100.00"));
        assertTrue(texto, texto.contains("11/03/2025\nRecebimento cliente\n50"));
        assertTrue(texto, texto.contains("12/03/2025\nPagamento fornecedor\n-20"));
        assertTrue(texto, !texto.contains("Cheque em transito"));
    }

    @Test
    public void findsTheMovementsOfTheCouponsOfAFiscalPrinterInTheCashierHours() throws Exception {
        ImpressoraFiscal impressora = save(new ImpressoraFiscal());
        // The cashier window runs from 08:00 to 18:00 on HOJE.
        Date abertura = DateUtil.strToDate("10/03/2025 08:00:00", "dd/MM/yyyy HH:mm:ss");
        Date fechamento = DateUtil.strToDate("10/03/2025 18:00:00", "dd/MM/yyyy HH:mm:ss");
        MovimentoBancario[] movimentos = new MovimentoBancario[3];
        // The coupon at 19:00 is outside the window and must not be found.
        String[] horas = {"09:00:00", "19:00:00", "10:00:00"};
        for (int i = 0; i < 3; i++) {
            Cupom cupom = new Cupom();
            cupom.setImpressoraFiscal(impressora);
            cupom.setDataEmissao(HOJE);
            cupom.setHoraEmissao(DateUtil.strToDate("10/03/2025 " + horas[i], "dd/MM/yyyy HH:mm:ss"));
            // The movements carry 0.0, 10.0 and 20.0 and have no account.
            movimentos[i] = movimento(null, 0, 0, (short) 1, 10.0 * i, "Cupom " + i);
            // The first two coupons are linked through a fiscal coupon payment and the third
            // through a non-fiscal coupon. The lookup covers both kinds.
            if (i < 2) {
                PagamentoCupomFiscal pagamento = new PagamentoCupomFiscal();
                pagamento.setCupom(save(cupom));
                pagamento.setMovimentoBancario(movimentos[i]);
                save(pagamento);
            } else {
                CupomNaoFiscal naoFiscal = new CupomNaoFiscal();
                naoFiscal.setCupom(save(cupom));
                naoFiscal.setMovimentoBancario(movimentos[i]);
                save(naoFiscal);
            }
        }
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("impressoraFiscal", impressora).setAttribute("dataControlecaixa", HOJE)
                .setAttribute("horaAbertura", abertura).setAttribute("horaFechamento", fechamento);
        List<MovimentoBancario> found = (List<MovimentoBancario>) CoreServiceFactory.getServiceMovimentoBancario()
                .execute(request, ServiceMovimentoBancario.FIND_MOVIMENTOS_POR_IMPRESSORA_FISCAL);
        // The coupons at 09:00 and 10:00 are found, in that order, and the 19:00 coupon is left
        // out.
        assertEquals(2, found.size());
        assertEquals(movimentos[0].getIdentificador(), found.get(0).getIdentificador());
        assertEquals(movimentos[2].getIdentificador(), found.get(1).getIdentificador());
    }
}
