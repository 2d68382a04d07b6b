/*
 * Checks that the reopening job, run for a freshly saved EsocReaberturaEventos, leaves two
 * pre-events that reference it through the "reaberturaEventos" property. The second of them must
 * be of type REGISTRO_1298 and marked EVENTO_PRODUCAO.
 */
package selverio.service.impl.esocial.reaberturaeventos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.EsocReaberturaEventos;
import com.touchcomp.basementor.model.vo.EsocPreEvento;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.rh.RhTestData.save;

public class ServiceEsocReaberturaEventosTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test of the class, so the database that save and the service work
        // against is up before the first test.
        CoreStartup.start();
    }

    @Test
    public void aReaberturaGeraOS1298() throws Exception {
        EsocReaberturaEventos vo = save(new EsocReaberturaEventos());
        CoreServiceFactory.getServiceEsocReaberturaEventos().execute(request(matriz(), vo), ServiceEsocReaberturaEventos.GERAR_EVENTO_REABERTURA_ESOC);
        // The pre-events are looked up by the reopening they reference, and the assertions rely on
        // the list order as returned.
        List<EsocPreEvento> pre = preEventos("reaberturaEventos", vo);
        assertEquals(2, pre.size());
        assertEquals(ConstantsESocial.REGISTRO_1298, pre.get(1).getTipoEventoEsocial().getIdentificador());
        assertEquals(ConstantsESocial.EVENTO_PRODUCAO, pre.get(1).getEventoProdRestritaProducao());
    }
}
