/*
 * Tests the listing of RPS over an emission period for one company. The class setup saves a shared
 * company, a service taker and four RPS with different numbers, statuses, dates and values. The
 * test runs the listing with three status filters through one helper that builds the full request.
 * It checks the rows, the totals, the order of rows and the period cut.
 */
package selverio.service.impl.listagensnfese;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;
import com.touchcomp.basementor.model.vo.UnidadeFatTomPrestRPS;

import java.util.HashMap;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ServiceListagensNfeseTest {

    /**
     * Every RPS belongs to this company, and the listing helper filters on it. Other data in the
     * database therefore does not change the totals.
     */
    private static Empresa empresa;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        empresa = save(new Empresa());
        Pessoa p = new Pessoa();
        p.setNome("Tomador Listado");
        TomadorPrestadorRps tp = new TomadorPrestadorRps();
        tp.setPessoa(save(p));
        UnidadeFatTomPrestRPS u = new UnidadeFatTomPrestRPS();
        u.setTomadorPrestadorRPS(save(tp));
        u = save(u);
        // RPS number 2 is listed as NFSe 11 with a value of 1000.0 and an observation. RPS number
        // 1 is NFSe 12 with status 2 and 300.0. RPS number 3 has no NFSe number and 50.0. RPS
        // number 4 is dated after the period end, so no listing includes it.
        rps(u, 2L, 11L, (short) 1, "10/03/2025", 1000.0, "Servico de marco");
        rps(u, 1L, 12L, (short) 2, "11/03/2025", 300.0, null);
        rps(u, 3L, null, (short) 1, "12/03/2025", 50.0, null);
        rps(u, 4L, 13L, (short) 1, "20/03/2025", 70.0, null);
    }

    /**
     * Saves through CoreService.simpleSave with a DAO built for the object's runtime class. The
     * unchecked cast returns the saved object typed as the argument.
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void listaOsRpsFaturadosCanceladosOuTodosDoPeriodo() throws Exception {
        String faturados = listar((short) 0);
        assertTrue(faturados, faturados.contains("Listagem de RPS de 01/03/2025 a 15/03/2025"));
        assertTrue(faturados, faturados.contains("Tomador Listado"));
        // One row shows the NFSe number, the series "1", the emission date, the taker and the
        // value with a thousands separator.
        assertTrue(faturados, faturados.contains("11\n1\n10/03/2025\nTomador Listado\n1,000.00"));
        assertTrue(faturados, faturados.contains("Servico de marco"));
        // The net amount 900.00 is the 0.9 factor set by the rps helper applied to 1000.0.
        assertTrue(faturados, faturados.contains("Total serviços 1,000.00  líquido 900.00"));
        assertTrue(faturados, faturados.contains("Atenciosamente"));
        // The regex keeps only the last "Total serviços" figure. Status filter 1 gives only the
        // 300.0 RPS.
        assertEquals("Total serviços 300.00", listar((short) 1).replaceAll("(?s).*(Total serviços [0-9.,]+).*", "$1"));
        String todos = listar((short) 9);
        // Status filter 9 adds 1000 + 300 + 50 = 1,350.00, which is every RPS inside the period.
        assertTrue(todos, todos.contains("Total serviços 1,350.00"));
        // NFSe 12 comes from RPS number 1, which was issued a day after NFSe 11. With ORDENACAO 1
        // it is listed first, so the rows follow the RPS number and not the emission date.
        assertTrue(todos, todos.indexOf("\n12\n") < todos.indexOf("\n11\n"));
        assertFalse(todos, todos.contains("\n13\n"));
    }

    /**
     * Only STATUS varies between calls. The taker filter is off, its bounds are 0L, and
     * observations and breaks by taker are on.
     */
    private static String listar(short status) throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("FILTRAR_DATA_EMISSAO", (short) 1)
                .setAttribute("DATA_EMISSAO_INICIAL", DateUtil.strToDate("01/03/2025")).setAttribute("DATA_EMISSAO_FINAL", DateUtil.strToDate("15/03/2025"))
                .setAttribute("FILTRAR_TOMADOR_SERVICO", (short) 0).setAttribute("TOMADOR_SERVICO_INICIAL", 0L).setAttribute("TOMADOR_SERVICO_FINAL", 0L)
                .setAttribute("FILTRAR_EMPRESA", (short) 1).setAttribute("EMPRESA_INICIAL", empresa.getIdentificador())
                .setAttribute("EMPRESA_FINAL", empresa.getIdentificador()).setAttribute("STATUS", status).setAttribute("ORDENACAO", (short) 1)
                .setAttribute("P_MOSTRAR_OBSERVACAO", (short) 1).setAttribute("QUEBRAR_TOMADOR", (short) 1).setAttribute("FECHO", "Atenciosamente")
                .setAttribute("PARAMETROS", new HashMap());
        return CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceListagensNfese().execute(r, ServiceListagensNfese.GERAR_LISTAGEM_RPS));
    }

    /**
     * Every RPS has series "1". Its net value is always 90% of the service value, so each total
     * has a predictable net figure.
     */
    private static void rps(UnidadeFatTomPrestRPS u, Long numero, Long numeroNFse, short status, String data, double valor, String obs) throws Exception {
        Rps r = new Rps();
        r.setEmpresa(empresa);
        r.setUnidadeTomPrestRPS(u);
        r.setNumero(numero);
        r.setSerie("1");
        r.setNumeroNFse(numeroNFse);
        r.setStatus(status);
        r.setDataEmissao(DateUtil.strToDate(data));
        r.setValorServico(valor);
        r.setValorLiquidoNfse(valor * 0.9);
        r.setObservacao(obs);
        save(r);
    }
}
