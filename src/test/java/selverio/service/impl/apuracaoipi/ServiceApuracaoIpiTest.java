/*
 * Tests ServiceApuracaoIpi: it computes IPI debit, credit and balances for a period from the
 * fiscal book, and runs the checks that guard creating and deleting apurações. Those checks cover
 * complete and ordered dates, no overlap, no gap after the last apuração, monthly versus decendial
 * rules, and deleting only the latest one. Each test saves a new company so that apurações from
 * different tests never meet. The helpers save apurações and book lines and build requests
 * carrying empresa, dataInicial and dataFinal. recusa expects a method to fail with a given
 * message.
 */
package selverio.service.impl.apuracaoipi;

import com.touchcomp.basementor.model.vo.ApuracaoIPI;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LivroFiscal;

import java.util.Date;
import java.util.List;
import java.util.Map;

import selverio.dao.CoreGenericDAO;
import selverio.dao.impl.DAOApuracaoIPI;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ServiceApuracaoIpiTest {

    private static final ServiceApuracaoIpi service = CoreServiceFactory.getServiceApuracaoIpi();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static Object salvar(Object vo) throws Exception {
        return CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    private static Date data(String ddMMyyyy) {
        return DateUtil.strToDate(ddMMyyyy);
    }

    /**
     * saldoCredor is the credit balance carried into the following period.
     */
    private static ApuracaoIPI apuracao(Empresa empresa, String inicio, String fim, short tipo, Double saldoCredor) throws Exception {
        ApuracaoIPI a = new ApuracaoIPI();
        a.setEmpresa(empresa);
        a.setDataInicial(data(inicio));
        a.setDataFinal(data(fim));
        a.setTipoApuracao(tipo);
        a.setSaldoCredor(saldoCredor);
        return (ApuracaoIPI) salvar(a);
    }

    /**
     * As the first test shows, direction 1 adds to VALOR_DEBITO and direction 0 adds to
     * VALOR_CREDITO, while cancelled lines are ignored.
     */
    private static void livro(Empresa empresa, String dia, short entSai, short cancelado, double ipi) throws Exception {
        LivroFiscal l = new LivroFiscal();
        l.setEmpresa(empresa);
        l.setDataLivro(data(dia));
        l.setEntradaSaidaNaturezaOp(entSai);
        l.setCancelado(cancelado);
        l.setVrIpiIndustria(ipi);
        salvar(l);
    }

    private static CoreRequestContext periodo(Empresa empresa, String inicio, String fim) {
        return CoreRequestContext.newInstance().setAttribute("empresa", empresa)
                .setAttribute("dataInicial", data(inicio)).setAttribute("dataFinal", data(fim));
    }

    /**
     * fail sits inside the try, and its AssertionError is not an ExceptionService, so a method
     * that returns normally fails the test with the method name.
     */
    private static void recusa(CoreRequestContext request, String metodo, String mensagem) {
        try {
            service.execute(request, metodo);
            fail(metodo);
        } catch (ExceptionService e) {
            assertEquals(mensagem, e.getMessage());
        }
    }

    @Test
    public void apuraValidaBuscaEExcluiAApuracaoDoMes() throws Exception {
        Empresa empresa = (Empresa) salvar(new Empresa());
        apuracao(empresa, "01/01/2024", "31/01/2024", DAOApuracaoIPI.TIPO_APURACAO_MENSAL, 20.0);
        livro(empresa, "10/02/2024", (short) 1, (short) 0, 100.0);
        // This cancelled line of 1000.0 is left out of the debit.
        livro(empresa, "11/02/2024", (short) 1, (short) 1, 1000.0);
        livro(empresa, "12/02/2024", (short) 0, (short) 0, 30.0);

        CoreRequestContext request = periodo(empresa, "01/02/2024", "29/02/2024");
        Map valores = (Map) service.execute(request, ServiceApuracaoIpi.CALCULAR_VALORES_IPI);
        assertEquals(100.0, valores.get("VALOR_DEBITO"));
        assertEquals(30.0, valores.get("VALOR_CREDITO"));
        assertEquals(20.0, valores.get("SALDO_CREDOR_ANTERIOR"));
        // 100 debit - 30 credit - 20 credit carried over from January = 50.
        assertEquals(50.0, valores.get("SALDO_DEVEDOR"));
        // February neither overlaps January nor leaves a gap after it, so both date checks pass.
        assertEquals(Boolean.TRUE, service.execute(request, ServiceApuracaoIpi.VALIDAR_APURACAO_DATA));
        assertEquals(Boolean.TRUE, service.execute(request, ServiceApuracaoIpi.VALIDAR_APURACAO_MES_ANTERIOR));
        // February has no apuração yet, so both the monthly check and the decendial check pass for
        // 01/02.
        request.setAttribute("data", data("01/02/2024")).setAttribute("tipoApuracao", DAOApuracaoIPI.TIPO_APURACAO_DECENDIAL);
        assertEquals(Boolean.TRUE, service.execute(request, ServiceApuracaoIpi.VALIDAR_APURACAO_MENSAL_MES_ATUAL));
        assertEquals(Boolean.TRUE, service.execute(request, ServiceApuracaoIpi.VALIDAR_APURACAO_DECENDIO_MES_ATUAL));

        ApuracaoIPI fevereiro = apuracao(empresa, "01/02/2024", "29/02/2024", DAOApuracaoIPI.TIPO_APURACAO_MENSAL, 0.0);
        request.setAttribute("data", data("15/02/2024"));
        // The lookup by date finds the February apuração, which contains 15/02.
        assertEquals(1, ((List) service.execute(request, ServiceApuracaoIpi.FIND_APURACOES_POR_DATA_AND_EMPRESA)).size());
        request.setAttribute("apuracao", fevereiro).setAttribute("apuracaoIpi", fevereiro);
        // February is the company's latest apuração, so it counts as the last one and can be
        // deleted; the same lookup then returns nothing.
        assertEquals(Boolean.TRUE, service.execute(request, ServiceApuracaoIpi.VALIDAR_ULTIMO_REGISTRO));
        assertEquals(Boolean.TRUE, service.execute(request, ServiceApuracaoIpi.DELETAR_APURACAO_IPI));
        assertEquals(0, ((List) service.execute(request, ServiceApuracaoIpi.FIND_APURACOES_POR_DATA_AND_EMPRESA)).size());
    }

    @Test
    public void recusaPeriodoIncompletoInvertidoSobrepostoOuSaltadoEExclusaoDeApuracaoAnterior() throws Exception {
        Empresa empresa = (Empresa) salvar(new Empresa());
        ApuracaoIPI janeiro = apuracao(empresa, "01/01/2024", "31/01/2024", DAOApuracaoIPI.TIPO_APURACAO_MENSAL, 0.0);
        apuracao(empresa, "01/02/2024", "29/02/2024", DAOApuracaoIPI.TIPO_APURACAO_MENSAL, 0.0);

        // A missing company is refused just like a missing date.
        recusa(periodo(null, "01/03/2024", "31/03/2024"), ServiceApuracaoIpi.VALIDAR_APURACAO_DATA,
                "Informe a data inicial, a data final e a empresa da apuração do IPI.");
        recusa(periodo(empresa, "31/03/2024", "01/03/2024"), ServiceApuracaoIpi.VALIDAR_APURACAO_DATA,
                "A data final da apuração do IPI é anterior à data inicial.");
        // 15/02 to 15/03 overlaps the saved February apuração.
        recusa(periodo(empresa, "15/02/2024", "15/03/2024"), ServiceApuracaoIpi.VALIDAR_APURACAO_DATA,
                "Já existe apuração do IPI para a empresa dentro do período informado.");
        // April would leave March uncovered after the last apuração. The message gives that
        // apuração's end date in yyyy-MM-dd form.
        recusa(periodo(empresa, "01/04/2024", "30/04/2024"), ServiceApuracaoIpi.VALIDAR_APURACAO_MES_ANTERIOR,
                "A apuração do IPI do período anterior não foi realizada. A última apuração termina em 2024-02-29.");
        // January is followed by February, so it cannot be deleted, and VALIDAR_ULTIMO_REGISTRO
        // reports false for it.
        recusa(CoreRequestContext.newInstance().setAttribute("apuracaoIpi", janeiro), ServiceApuracaoIpi.DELETAR_APURACAO_IPI,
                "Somente a última apuração do IPI da empresa pode ser excluída.");
        assertEquals(Boolean.FALSE, service.execute(CoreRequestContext.newInstance().setAttribute("apuracao", janeiro), ServiceApuracaoIpi.VALIDAR_ULTIMO_REGISTRO));
    }

    @Test
    public void mesComApuracaoMensalNaoAceitaOutraEDecendiosSaoAteTresNoMes() throws Exception {
        Empresa empresa = (Empresa) salvar(new Empresa());
        apuracao(empresa, "01/01/2024", "31/01/2024", DAOApuracaoIPI.TIPO_APURACAO_MENSAL, 0.0);
        // Three decendial apurações, starting on 01, 11 and 21 February, each beginning and ending
        // on the same day.
        for (String dia : new String[]{"01", "11", "21"}) {
            apuracao(empresa, dia + "/02/2024", dia + "/02/2024", DAOApuracaoIPI.TIPO_APURACAO_DECENDIAL, 0.0);
        }
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("tipoApuracao", DAOApuracaoIPI.TIPO_APURACAO_DECENDIAL);
        request.setAttribute("data", data("10/01/2024"));
        // January already has a monthly apuração, so neither another monthly one nor a decendial
        // one is accepted. These checks return FALSE rather than throw.
        assertEquals(Boolean.FALSE, service.execute(request, ServiceApuracaoIpi.VALIDAR_APURACAO_MENSAL_MES_ATUAL));
        assertEquals(Boolean.FALSE, service.execute(request, ServiceApuracaoIpi.VALIDAR_APURACAO_DECENDIO_MES_ATUAL));
        request.setAttribute("data", data("25/02/2024"));
        // February already holds three decendial apurações, so a fourth one on 25/02 is refused.
        assertEquals(Boolean.FALSE, service.execute(request, ServiceApuracaoIpi.VALIDAR_APURACAO_DECENDIO_MES_ATUAL));
    }
}
