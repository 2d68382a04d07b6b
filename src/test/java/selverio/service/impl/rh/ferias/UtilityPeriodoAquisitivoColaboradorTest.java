/*
 * Checks which record the utility treats as the collaborator's open vacation period, and how many
 * days it reports as taken. Data is added step by step: nothing, then an open vacation-data
 * record, then an open acquisition period with a vacation entry, then that period closed. All
 * steps share one collaborator, so each expected result depends on the rows saved before it.
 */
package selverio.service.impl.rh.ferias;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorDadosFerias;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;

import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class UtilityPeriodoAquisitivoColaboradorTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Reduces the returned map to the class name of its resul entry plus its diasGozados entry, so
     * the assertions show which kind of record was picked.
     */
    private static String aberto(Colaborador c) {
        HashMap h = emTransacao(() -> new UtilityPeriodoAquisitivoColaborador().findDataFinalPeriodoAquisitivoAbertoColaborador(c));
        return h.get("resul").getClass().getSimpleName() + " " + h.get("diasGozados");
    }

    @Test
    public void findsTheLastVacationPeriodAndTheDaysTakenInIt() throws Exception {
        Colaborador c = colaborador(empresa("Empresa Periodo Aquisitivo"), "Olga", "01/01/2020");
        // With no vacation records, the collaborator itself comes back under resul, with 0 days
        // taken.
        assertEquals("Colaborador 0", aberto(c));
        ColaboradorDadosFerias dados = new ColaboradorDadosFerias();
        dados.setColaborador(c);
        dados.setFechado((short) 0);
        dados.setDataFimPeriodo(DateUtil.strToDate("31/12/2022"));
        dados.setInicioGozoFerias(DateUtil.strToDate("01/07/2023"));
        dados.setFimGozoFerias(DateUtil.strToDate("10/07/2023"));
        save(dados);
        // Leave taken from 01/07 to 10/07/2023 counts both ends: 10 days.
        assertEquals("ColaboradorDadosFerias 10", aberto(c));
        PeriodoAqFeriasColab periodo = new PeriodoAqFeriasColab();
        periodo.setColaborador(c);
        periodo.setFechado((short) 0);
        periodo.setDataInicial(DateUtil.strToDate("01/01/2023"));
        periodo.setDataFinal(DateUtil.strToDate("31/12/2023"));
        periodo = save(periodo);
        FeriasColaborador ferias = new FeriasColaborador();
        ferias.setPeriodoAqFeriasColab(periodo);
        ferias.setDiasGozoFerias(15);
        save(ferias);
        // The open period with its 15-day vacation now takes precedence over the vacation-data
        // record.
        assertEquals("PeriodoAqFeriasColab 15", aberto(c));
        periodo.setFechado((short) 1);
        save(periodo);
        // Once the period is marked closed, the same period is reported with 30 days, not the 15
        // recorded.
        assertEquals("PeriodoAqFeriasColab 30", aberto(c));
    }
}
