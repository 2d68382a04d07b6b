/*
 * Checks two lookups of the time-clock service: the schedule day for an employee on a date, and
 * the period opening whose dates match a range. The refusal helper runs the day check and returns
 * the message of the ExceptionService it expects. This shows two different errors, one for a date
 * with no schedule day and one for a day that exists without usable settings.
 */
package selverio.service.impl.rh.apuracaoponto;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.DiaHorarioTrabalho;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static selverio.service.impl.rh.RhTestData.*;

public class CoreServiceApuracaoEventosPontoFolhaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * The fail call throws an AssertionError, which this catch does not take, so a call that does
     * not refuse fails the test. The trailing return only satisfies the compiler.
     */
    private static String refusal(CoreRequestContext r) throws Exception {
        try {
            CoreServiceFactory.getCoreServiceApuracaoEventosPontoFolha().execute(r, CoreServiceApuracaoEventosPontoFolha.VERIFICAR_CONFIGURACOES_DIA);
            fail();
        } catch (ExceptionService e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void findsTheDayOfTheScheduleAndTheOpeningOfThePeriod() throws Exception {
        Empresa empresa = empresa("Empresa Ponto");
        Colaborador c = colaborador(empresa, "Wagner", "01/01/2020");
        HorarioTrabalho horario = horario("04/03/2024");
        c.setHorarioTrabalho(horario);
        c = save(c);
        CoreServiceApuracaoEventosPontoFolha service = CoreServiceFactory.getCoreServiceApuracaoEventosPontoFolha();
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("colaborador", c).setAttribute("dataResumo", DateUtil.strToDate("04/03/2024"));
        // The schedule built for 04/03/2024 is expected to give an eight-hour day.
        assertEquals(8.0, ((DiaHorarioTrabalho) service.execute(r, CoreServiceApuracaoEventosPontoFolha.VERIFICAR_CONFIGURACOES_DIA)).getTotalHorasDia(), 0);
        r.setAttribute("dataResumo", DateUtil.strToDate("05/03/2024"));
        // The message joins the date and the employee's name, upper-cased, with no space between
        // them.
        assertEquals("Não existe horario informado para a data: 05/03/2024Colaborador: WAGNER", refusal(r));
        DiaHorarioTrabalho meioPeriodo = new DiaHorarioTrabalho();
        meioPeriodo.setHorarioTrabalho(horario);
        meioPeriodo.setDataHorTrab(DateUtil.strToDate("05/03/2024"));
        // The day is saved with only its schedule and date, so the next check gets the settings
        // error, naming the schedule's id, instead of the missing-day error.
        save(meioPeriodo);
        assertEquals("Verifique as configurações do Horario com ID: " + horario.getIdentificador(), refusal(r));

        AberturaPeriodo marco = abertura(empresa, "01/03/2024", tipoCalculo((short) 0));
        r = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("dataInicial", marco.getDataInicio()).setAttribute("dataFinal", marco.getDataFinal());
        assertEquals(marco.getIdentificador(), ((AberturaPeriodo) service.execute(r, CoreServiceApuracaoEventosPontoFolha.FIND_ABERTURA_INTEG_EVENTOS)).getIdentificador());
        // A final date that differs from the opening's own is expected to find no opening, so both
        // dates of the range must match.
        r.setAttribute("dataFinal", DateUtil.strToDate("30/03/2024"));
        assertNull(service.execute(r, CoreServiceApuracaoEventosPontoFolha.FIND_ABERTURA_INTEG_EVENTOS));
    }
}
