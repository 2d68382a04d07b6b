/*
 * Checks the synchronisation of management accounting entries between companies identified by
 * CNPJ. FIND_LANCAMENTOS_ENVIO returns the company's pending entries as JSON grouped by day.
 * PROCESSAR_LANCAMENTOS_RECEBIDOS stores such a payload and answers with a count per day, and
 * SALVAR_LOGS_SINCRONIZACAO_RETORNO records that answer so confirmed days are no longer sent. A
 * company, cost centre and management plan are saved once per run with codes built from the clock.
 * Every call goes through executar with the CNPJ in the request context.
 */
package selverio.service.impl.integradorlancgersinc;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.LogRecLancCtbGerencial;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;

import java.util.Arrays;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;
import selverio.service.impl.integradorlancgersinc.vo.LancamentoGerencialTemp;
import selverio.service.impl.integradorlancgersinc.vo.LogLancGerencialTemp;
import selverio.utilities.impl.TestEntities;
import selverio.utilities.impl.json.UtilityJson;

import org.codehaus.jackson.type.TypeReference;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceIntegradorLancGerencialSincTest {

    private static String cnpj;
    private static Empresa empresa;
    private static CentroCusto cc;
    private static PlanoContaGerencial plano;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // The first 13 digits of the current milliseconds plus a trailing 9 give a 14-character
        // CNPJ unique to this run.
        cnpj = String.valueOf(System.currentTimeMillis()).substring(0, 13) + "9";
        empresa = new Empresa();
        empresa.setPessoa(TestEntities.pessoa("Filial", cnpj));
        empresa = save(empresa);
        cc = new CentroCusto();
        cc.setCodigo("CC" + cnpj);
        cc = save(cc);
        plano = new PlanoContaGerencial();
        plano.setCodigo("PG" + cnpj);
        plano = save(plano);
    }

    private static void lanc(String data, Double valor) throws Exception {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setEmpresa(empresa);
        l.setCentroCusto(cc);
        l.setPlanoContaGerencial(plano);
        l.setDataCadastro(DateUtil.strToDate(data));
        l.setDebCred((short) 1);
        l.setTipoLancamento((short) 2);
        l.setValor(valor);
        save(l);
    }

    private static Object executar(String metodo, String atributo, String dados) throws ExceptionService {
        return CoreServiceFactory.getServiceIntegradorLancGerencialSinc().execute(CoreRequestContext.newInstance().setAttribute(atributo, dados).setAttribute("cnpjEmpresa", cnpj), metodo);
    }

    /**
     * The query needs no data, so a dummy attribute carries null, and the JSON answer is parsed
     * into per-day logs.
     */
    private static List<LogLancGerencialTemp> envio() throws Exception {
        return (List<LogLancGerencialTemp>) new UtilityJson().stringToEntity((String) executar(ServiceIntegradorLancGerencialSinc.FIND_LANCAMENTOS_ENVIO, "x", null),
                new TypeReference<List<LogLancGerencialTemp>>() {
        });
    }

    /**
     * Counts only the receipt logs of this run's company, since the table keeps those of earlier
     * runs.
     */
    private static long logsRecebidos() throws Exception {
        return CoreService.simpleFindAll(CoreDAOFactory.getInstance().getDAOLogRecLancCtbGerencial()).stream()
                .filter(l -> empresa.getIdentificador().equals(((LogRecLancCtbGerencial) l).getEmpresa().getIdentificador())).count();
    }

    @Test
    public void enviaRecebeEConfirmaOsLancamentosPorDia() throws Exception {
        lanc("02/05/2025", 10.0);
        lanc("02/05/2025", 5.5);
        lanc("03/05/2025", 7.0);
        List<LogLancGerencialTemp> envio = envio();
        // Three entries on two days give two groups. The first group holds the two entries of
        // 02/05 in the order they were saved, each carrying the plan code instead of its
        // identifier.
        assertEquals(2, envio.size());
        assertEquals("02/05/2025", envio.get(0).getDataCadastro());
        assertEquals(2, envio.get(0).getLancamentos().size());
        assertEquals("PG" + cnpj, envio.get(0).getLancamentos().get(0).getPlanoContaGerencial());
        assertEquals(5.5, envio.get(0).getLancamentos().get(1).getValor(), 0.0);

        String dados = new UtilityJson().toJsonString(envio, new TypeReference<List<LogLancGerencialTemp>>() {
        });
        // The answer lists, for each day, the CNPJ, the date and how many entries were taken in: 2
        // for 02/05 and 1 for 03/05.
        String retorno = (String) executar(ServiceIntegradorLancGerencialSinc.PROCESSAR_LANCAMENTOS_RECEBIDOS, "lancamentos", dados);
        assertEquals("[{\"cnpjEmpresa\":\"" + cnpj + "\",\"dataCadastro\":\"02/05/2025\",\"nrLancamentos\":2},{\"cnpjEmpresa\":\"" + cnpj
                + "\",\"dataCadastro\":\"03/05/2025\",\"nrLancamentos\":1}]", retorno);
        // Processing the same payload a second time leaves the count of receipt logs at 2, one per
        // day, rather than adding more.
        executar(ServiceIntegradorLancGerencialSinc.PROCESSAR_LANCAMENTOS_RECEBIDOS, "lancamentos", dados);
        assertEquals(2, logsRecebidos());

        executar(ServiceIntegradorLancGerencialSinc.SALVAR_LOGS_SINCRONIZACAO_RETORNO, "dados", retorno);
        // Once the per-day answer is saved, nothing is pending. A new entry on 03/05 then sends
        // that whole day again, with both its entries.
        assertEquals(0, envio().size());
        lanc("03/05/2025", 1.0);
        envio = envio();
        assertEquals(1, envio.size());
        assertEquals(2, envio.get(0).getLancamentos().size());
    }

    @Test
    public void planoGerencialDesconhecidoRecusaORecebimento() throws Exception {
        LancamentoGerencialTemp l = new LancamentoGerencialTemp();
        l.setCnpjEmpresa(cnpj);
        l.setPlanoContaGerencial("NAO EXISTE");
        LogLancGerencialTemp log = new LogLancGerencialTemp();
        log.setCnpjEmpresa(cnpj);
        log.setDataCadastro("01/01/2020");
        log.getLancamentos().add(l);
        try {
            executar(ServiceIntegradorLancGerencialSinc.PROCESSAR_LANCAMENTOS_RECEBIDOS, "lancamentos", new UtilityJson().toJsonString(Arrays.asList(log), new TypeReference<List<LogLancGerencialTemp>>() {
            }));
            // Reaching this line means an unknown plan code was accepted.
            fail();
        } catch (ExceptionService e) {
            assertEquals("Nenhum plano de Contas encontrado com o codigo: NAO EXISTE", e.getMessage());
        }
        // A null payload is answered with null instead of an error.
        assertNull(executar(ServiceIntegradorLancGerencialSinc.PROCESSAR_LANCAMENTOS_RECEBIDOS, "lancamentos", null));
    }
}
