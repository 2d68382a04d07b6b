/*
 * Checks that a vacation acquisition period moves a year forward once the paid leave in it passes
 * 30 days. Leaves accumulate on the same collaborator across the test. Every check, however,
 * starts again from a new 2023 period, so each result reflects all leave saved so far rather than
 * earlier shifts.
 */
package selverio.service.impl.rh.ferias;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.LicencaRemuneradaColaborador;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;

import selverio.database.mentor.CoreStartup;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class UtilityCalculoPeriodoAqLicencaRemuneradaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds an unsaved 2023 period and lets the utility adjust it inside a transaction. The dates
     * are read back from the period afterwards, because the method changes it in place rather than
     * returning a result.
     */
    private static String verificar(Colaborador c) {
        PeriodoAqFeriasColab p = new PeriodoAqFeriasColab();
        p.setColaborador(c);
        p.setDataInicial(DateUtil.strToDate("01/01/2023"));
        p.setDataFinal(DateUtil.strToDate("31/12/2023"));
        emTransacao(() -> {
            new UtilityCalculoPeriodoAqLicencaRemunerada().verificarExistenciaLicencaRemunerada(p);
            return null;
        });
        return DateUtil.dateToStr(p.getDataInicial()) + " " + DateUtil.dateToStr(p.getDataFinal());
    }

    private static void licenca(Colaborador c, String inicio, String fim) throws Exception {
        LicencaRemuneradaColaborador l = new LicencaRemuneradaColaborador();
        l.setColaborador(c);
        l.setDataInicial(DateUtil.strToDate(inicio));
        l.setDataFinal(DateUtil.strToDate(fim));
        save(l);
    }

    @Test
    public void movesThePeriodAYearAfterMoreThan30DaysOfPaidLeave() throws Exception {
        Colaborador c = colaborador(empresa("Empresa Licenca"), "Pedro", "01/01/2020");
        // 01–20 March is 20 days, not over 30, so the period stays on 2023.
        licenca(c, "01/03/2023", "20/03/2023");
        assertEquals("01/01/2023 31/12/2023", verificar(c));
        // Adds a 42-day leave (21/12/2023–31/01/2024). Together with the first leave, the total
        // passes 30 days and the period becomes 2024.
        licenca(c, "21/12/2023", "31/01/2024");
        assertEquals("01/01/2024 31/12/2024", verificar(c));
        Colaborador d = colaborador(c.getEmpresa(), "Paulo", "01/01/2020");
        // A second collaborator whose single leave covers all of 2023 gets the same shift.
        licenca(d, "01/12/2022", "31/01/2024");
        assertEquals("01/01/2024 31/12/2024", verificar(d));
    }
}
