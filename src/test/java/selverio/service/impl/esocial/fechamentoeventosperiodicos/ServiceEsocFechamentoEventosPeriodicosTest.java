/*
 * Saves an empty periodic-events closing, runs the closing service's event generation for it and
 * checks the outcome. The test expects two pre-events for the record, the second an S-1299 flagged
 * for the production environment.
 */
package selverio.service.impl.esocial.fechamentoeventosperiodicos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.EsocFechamentoEventosPeriodicos;
import com.touchcomp.basementor.model.vo.EsocPreEvento;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.rh.RhTestData.save;

public class ServiceEsocFechamentoEventosPeriodicosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void oFechamentoGeraOS1299() throws Exception {
        EsocFechamentoEventosPeriodicos vo = save(new EsocFechamentoEventosPeriodicos());
        CoreServiceFactory.getServiceEsocFechamentoEventosPeriodicos().execute(request(matriz(), vo), ServiceEsocFechamentoEventosPeriodicos.GERAR_EVENTO_FECHAMENTO_ESOC);
        // Pre-events are looked up by origin name and record, and the assertions read the entry at
        // index 1.
        List<EsocPreEvento> pre = preEventos("fechamentoEventos", vo);
        assertEquals(2, pre.size());
        assertEquals(ConstantsESocial.REGISTRO_1299, pre.get(1).getTipoEventoEsocial().getIdentificador());
        assertEquals(ConstantsESocial.EVENTO_PRODUCAO, pre.get(1).getEventoProdRestritaProducao());
    }
}
