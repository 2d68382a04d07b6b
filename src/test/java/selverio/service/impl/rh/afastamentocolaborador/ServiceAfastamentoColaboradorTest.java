/*
 * Tests the leave service by sending string job keys to service.execute with requests built by run
 * from name/value pairs. Results come back as return values, or as values set on the
 * MovimentoFolha passed in. One eSocial leave motive, made in start, is shared by every leave the
 * afastamento helper saves. Each test makes its own company and employee, so leaves saved by one
 * test cannot show up in another test's counts.
 */
package selverio.service.impl.rh.afastamentocolaborador;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.AfastamentoSefip;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocMotivoAfastamento;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EventoColaborador;
import com.touchcomp.basementor.model.vo.ItemPrevisaoFerias;
import com.touchcomp.basementor.model.vo.MediaAfastamentoColaborador;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceAfastamentoColaboradorTest {

    /**
     * Set once in start and shared by all tests; the motive is saved before any test runs so each
     * leave can point to a persisted row.
     */
    private static ServiceAfastamentoColaborador service;
    private static EsocMotivoAfastamento doenca;

    @BeforeClass
    public static void start() throws Exception {
        // The platform must be started before the factory is asked for a service, or there is no
        // backing store to execute against.
        CoreStartup.start();
        service = CoreServiceFactory.getServiceAfastamentoColaborador();
        doenca = new EsocMotivoAfastamento();
        doenca.setCodigo("01");
        doenca = save(doenca);
    }

    /**
     * Builds a fresh request per call, so attributes never leak from one job into the next.
     */
    private static Object run(String job, Object... attrs) throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance();
        // Arguments are read as name/value pairs: an odd count makes attrs[i + 1] overflow the
        // array, and a non-String name fails the cast.
        for (int i = 0; i < attrs.length; i += 2) {
            r.setAttribute((String) attrs[i], attrs[i + 1]);
        }
        return service.execute(r, job);
    }

    /**
     * Saves a leave whose start, afastamento and return dates come from dd/MM/yyyy strings, with
     * the shared motive and CID "J11".
     */
    private static AfastamentoColaborador afastamento(Colaborador c, String sefip, String inicio, String retorno) throws Exception {
        AfastamentoSefip codigo = new AfastamentoSefip();
        codigo.setCodigo(sefip);
        AfastamentoColaborador af = new AfastamentoColaborador();
        af.setColaborador(c);
        // A new AfastamentoSefip row is saved on every call, even when the same code is passed
        // twice.
        af.setAfastamentoSefip(save(codigo));
        af.setEsocMotivoAfastamento(doenca);
        af.setCodigoCid("J11");
        af.setDataAfastamento(DateUtil.strToDate(inicio));
        af.setDataInicio(af.getDataAfastamento());
        af.setDataRetorno(DateUtil.strToDate(retorno));
        // The last day away is the day before the return, so a return of 11/03 gives a final date
        // of 10/03. A null return leaves the final date null.
        af.setDataFinal(retorno == null ? null : DateUtil.nextDays(af.getDataRetorno(), -1));
        return save(af);
    }

    @Test
    public void countsTheLeaveDaysOfAPayrollAndFindsItsReturns() throws Exception {
        Empresa empresa = empresa("Empresa Afastamentos");
        Colaborador c = colaborador(empresa, "Davi", "01/01/2020");
        AfastamentoColaborador normal = afastamento(c, "P1", "01/03/2024", "11/03/2024");
        AfastamentoColaborador maternidade = afastamento(c, "Q1", "20/03/2024", "17/07/2024");
        MovimentoFolha mov = movimento(c, abertura(empresa, "01/03/2024", tipoCalculo((short) 0)));
        // The same period attributes feed both day-count jobs, which write their totals onto mov
        // rather than returning them.
        Object[] periodo = {"MOVIMENTO_FOLHA", mov, "DATA_INICIO", DateUtil.strToDate("01/03/2024"), "DATA_FINAL", DateUtil.strToDate("31/03/2024"), "TIPO_FOLHA", (short) 0};
        run(ServiceAfastamentoColaborador.FIND_DIAS_AFASTAMENTO_COLABORADOR, periodo);
        run(ServiceAfastamentoColaborador.FIND_DIAS_AFASTAMENTO_MATERNIDADE, periodo);
        // This job takes its movement under the name "movFolha", not the "MOVIMENTO_FOLHA" key
        // used by the two jobs above.
        run(ServiceAfastamentoColaborador.FIND_DIAS_AFASTAMENTO_COM_RETORNO, "movFolha", mov);
        // 11 equals 01/03 to 11/03 counted inclusively, and 12 equals 20/03 to 31/03 inclusive,
        // the part of the second leave that falls inside March.
        assertEquals(Integer.valueOf(11), mov.getDiasAfastado());
        assertEquals(Integer.valueOf(12), mov.getDiasAfastadoMaternidade());
        assertEquals(normal.getDataAfastamento(), mov.getDataInicioAfastRetorno());
        // The lookup must pick the leave that ends inside the month; the second leave returns in
        // July, after the period.
        assertEquals(normal.getIdentificador(), ((AfastamentoColaborador) run(ServiceAfastamentoColaborador.FIND_AFASTAMENTO_COM_RETORNO, "movFolha", mov)).getIdentificador());
        assertNull(run(ServiceAfastamentoColaborador.FIND_AFASTAMENTO_SAIDA_MATERNIDADE_COM_RETORNO, "movFolha", mov));

        // 05/03 lies inside the first leave, so one match is expected. 11/03 is its return day,
        // past the final date of 10/03, so none is expected.
        assertEquals(Integer.valueOf(1), run(ServiceAfastamentoColaborador.FIND_VERIFICAR_AFASTAMENTO_INFORMADO, "colaborador", c, "dataAfastamento", DateUtil.strToDate("05/03/2024")));
        assertEquals(Integer.valueOf(0), run(ServiceAfastamentoColaborador.FIND_VERIFICAR_AFASTAMENTO_INFORMADO, "colaborador", c, "dataAfastamento", DateUtil.strToDate("11/03/2024")));
        // Both leaves start in March, so both are returned for the 01/03 to 31/03 window.
        assertEquals(2, ((List) run(ServiceAfastamentoColaborador.BUSCAR_DIAS_ATESTADO_2230, "colaborador", c,
                "dataInicio", DateUtil.strToDate("01/03/2024"), "dataFinal", DateUtil.strToDate("31/03/2024"))).size());

        EsocPreEvento pre = new EsocPreEvento();
        pre.setAfastamentoColaborador(maternidade);
        pre = save(pre);
        // The pre-event is also added to the in-memory list, since the delete job works on the
        // object passed in and is expected to remove this row too.
        maternidade.getPreEventosEsocial().add(pre);
        run(ServiceAfastamentoColaborador.EXCLUIR_AFASTAMENTO, "afastamento", maternidade);
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(AfastamentoColaborador.class), maternidade.getIdentificador()));
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(EsocPreEvento.class), pre.getIdentificador()));
    }

    @Test
    public void movesTheVacationPeriodAfterMoreThan180DaysAway() throws Exception {
        Colaborador c = colaborador(empresa("Empresa Ferias"), "Eva", "01/01/2020");
        // 01/02/2023 to 30/09/2023 inclusive is 242 days, above the 180 named by the test.
        afastamento(c, "P2", "01/02/2023", "01/10/2023");
        PeriodoAqFeriasColab periodo = new PeriodoAqFeriasColab();
        periodo.setColaborador(c);
        periodo.setDataInicial(DateUtil.strToDate("01/01/2023"));
        periodo.setDataFinal(DateUtil.strToDate("31/12/2023"));
        periodo = (PeriodoAqFeriasColab) run(ServiceAfastamentoColaborador.VERIFICAR_AFASTAMENTO_PERIODO_AQUISITIVO, "periodoAquisitivo", periodo);
        // The acquisition period is expected to restart on the return date 01/10/2023 and run one
        // year, to 30/09/2024.
        assertEquals("01/10/2023 30/09/2024", DateUtil.dateToStr(periodo.getDataInicial()) + " " + DateUtil.dateToStr(periodo.getDataFinal()));

        ItemPrevisaoFerias item = new ItemPrevisaoFerias();
        item.setColaborador(c);
        item.setFimPeriodoAquisitivo(DateUtil.strToDate("31/12/2022"));
        item = (ItemPrevisaoFerias) run(ServiceAfastamentoColaborador.VERIFICAR_AFASTAMENTO_MAPA_FERIAS, "itemPrevisaoFerias", item, "periodo", DateUtil.strToDate("01/10/2024"));
        assertEquals("29/09/2024 29/08/2025 1", DateUtil.dateToStr(item.getVencFerias()) + " " + DateUtil.dateToStr(item.getPagFerias()) + " " + item.getaVencer());
    }

    @Test
    public void datesTheSixteenthDayOfACertificateAndAveragesThePayroll() throws Exception {
        Empresa empresa = empresa("Empresa Medias");
        Colaborador c = colaborador(empresa, "Fabio", "01/01/2020");
        // Shared request: a certificate from 01/03 to 20/03 with CID "j11" in lower case, while
        // the helper saves leaves with "J11".
        Object[] atestado = {"colaborador", c, "afastamentoESocial", doenca, "codigoCid", "j11", "dataInicio", DateUtil.strToDate("01/03/2024"), "dataRetorno", DateUtil.strToDate("20/03/2024")};
        // With no earlier leave, 16/03 is the sixteenth day counting 01/03 as day one.
        assertEquals(DateUtil.strToDate("16/03/2024"), run(ServiceAfastamentoColaborador.CALCULAR_DIAS_ATESTADO, atestado));
        afastamento(c, "P1", "10/02/2024", "19/02/2024");
        // After a leave from 10/02 with return 19/02 is saved, the expected date moves back ten
        // days, the span from 10/02 to 19/02 counted inclusively.
        assertEquals(DateUtil.strToDate("06/03/2024"), run(ServiceAfastamentoColaborador.CALCULAR_DIAS_ATESTADO, atestado));
        // A new employee with a certificate of 01/03 to 10/03 covers only ten days, so no
        // sixteenth day falls inside it and null is expected.
        assertNull(run(ServiceAfastamentoColaborador.CALCULAR_DIAS_ATESTADO, "colaborador", colaborador(empresa, "Gil", "01/01/2020"), "afastamentoESocial", doenca,
                "codigoCid", "j11", "dataInicio", DateUtil.strToDate("01/03/2024"), "dataRetorno", DateUtil.strToDate("10/03/2024")));

        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento horaExtra = evento((short) 0, folha);
        // Only the event with a non-zero mediaAfastamentos setting is expected in the averages;
        // the salary event set to 0 must be left out.
        horaExtra.setMediaAfastamentos((short) 2);
        horaExtra = save(horaExtra);
        TipoCalculoEvento salario = evento((short) 0, folha);
        salario.setMediaAfastamentos((short) 0);
        salario = save(salario);
        for (String mes : new String[]{"01/01/2024", "01/02/2024"}) {
            movimento(c, abertura(empresa, mes, folha), horaExtra, 100.0, salario, 3000.0);
        }
        // Two payrolls, January and February, each carry 100.0 of overtime and 3000.0 of salary
        // before the 01/03 leave date.
        List<MediaAfastamentoColaborador> medias = (List) run(ServiceAfastamentoColaborador.CALCULAR_MEDIAS_AFASTAMENTO_COLABORADOR, "colaborador", c, "dataAfastamento", DateUtil.strToDate("01/03/2024"));
        assertEquals(1, medias.size());
        assertEquals(horaExtra, medias.get(0).getTipoCalculoEvento());
        // 200.0 equals the two monthly 100.0 overtime entries added together.
        assertEquals(200.0, medias.get(0).getValor(), 0);

        EventoColaborador fixo = new EventoColaborador();
        fixo.setColaborador(c);
        fixo.setTipoCalculoEvento(horaExtra);
        // Marks the overtime event as fixed for this employee; both fixed-event jobs below are
        // expected to return it first.
        fixo.setEventoFixo((short) 1);
        save(fixo);
        assertEquals(horaExtra, ((List<MediaAfastamentoColaborador>) run(ServiceAfastamentoColaborador.CALCULAR_MEDIAS_FIXAS_AFASTAMENTO, "colaborador", c)).get(0).getTipoCalculoEvento());
        // Wrapping each side in a one-element list compares just the first event returned against
        // the fixed one.
        assertEquals(Arrays.asList(fixo.getTipoCalculoEvento()), Arrays.asList(((EventoColaborador) ((List) run(ServiceAfastamentoColaborador.FIND_EVENTOS_FIXOS_PARA_MATERNIDADE,
                "colaborador", c, "dataFinal", DateUtil.strToDate("31/03/2024"))).get(0)).getTipoCalculoEvento()));
    }
}
