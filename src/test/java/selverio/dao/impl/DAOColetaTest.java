/*
 * Checks that DAOColeta.getColetasEntreDatas, given the same day as start and end, returns a
 * reading timed at 15:30 that day. The equipment, control point type and reading are saved in the
 * same transaction as the query, so the query sees them before the template commits when the
 * callback returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Coleta;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.TipoPontoControle;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.Assert.assertEquals;

public class DAOColetaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * A reading taken in the afternoon of the final day lies within the range.
     */
    @Test
    public void readingsOfTheFinalDayAreWithinTheRange() {
        List<Coleta> coletas = new TransactionTemplate((PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager")).execute(s -> {
            try {
                Equipamento equipamento = (Equipamento) new CoreGenericDAO(Equipamento.class).saveOrUpdate(new Equipamento());
                TipoPontoControle tipo = (TipoPontoControle) new CoreGenericDAO(TipoPontoControle.class).saveOrUpdate(new TipoPontoControle());
                Coleta coleta = new Coleta();
                coleta.setAtivo(equipamento);
                coleta.setTipoPontoControle(tipo);
                // The time part places the reading hours after the start of the day, so a range
                // compared against the bare end date would leave it out.
                coleta.setDataHoraColeta(DateUtil.strToDate("15/03/2026 15:30", "dd/MM/yyyy HH:mm"));
                new CoreGenericDAO(Coleta.class).saveOrUpdate(coleta);
                // Start and end are the same date value, built from year, month and day.
                Date dia = DateUtil.intToDate(2026, 3, 15);
                return new DAOColeta().getColetasEntreDatas(equipamento, tipo, dia, dia);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(1, coletas.size());
    }
}
