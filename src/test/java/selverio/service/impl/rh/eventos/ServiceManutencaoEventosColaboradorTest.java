/*
 * Runs the collaborator event maintenance service over one shared request context. First the
 * opening job creates an event for each collaborator of the filtered cost centre. Then the closing
 * job lists events that run past a given closing date. The context is mutated between calls, so
 * each assertion depends on the attributes set just before it. The opened event must be saved
 * before the closing job can find it.
 */
package selverio.service.impl.rh.eventos;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EventoColaborador;
import com.touchcomp.basementor.model.vo.ItemManutencaoEventoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceManutencaoEventosColaboradorTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void opensTheEventForTheCostCentreAndFindsTheOnesRunningPastTheClosingDate() throws Exception {
        Empresa empresa = empresa("Empresa Eventos");
        CentroCusto cc = save(new CentroCusto());
        Colaborador c = colaborador(empresa, "Mel", "01/01/2020");
        c.setCentroCusto(cc);
        c = save(c);
        TipoCalculoEvento tp = save(evento((short) 0, tipoCalculo((short) 0)));
        ServiceManutencaoEventosColaborador service = CoreServiceFactory.getServiceManutencaoEventosColaborador();
        // Setting filtrarCC to 1 together with the cost centre's identifier restricts the opening
        // to Mel's cost centre. The event covers 2024 with value 150.0.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("tpCalculo", tp).setAttribute("dataInicio", DateUtil.strToDate("01/01/2024"))
                .setAttribute("dataFinal", DateUtil.strToDate("31/12/2024")).setAttribute("valor", 150.0).setAttribute("filtrarCC", (short) 1).setAttribute("centroCusto", cc.getIdentificador());
        List<ItemManutencaoEventoColaborador> abertos = (List) service.execute(r, ServiceManutencaoEventosColaborador.EXECUTAR_ACAO_ABERTURA_EVENTOS);
        assertEquals(1, abertos.size());
        EventoColaborador evento = abertos.get(0).getEventoColaborador();
        assertEquals(c, evento.getColaborador());
        assertEquals(150.0, evento.getValor(), 0);
        // The opening job hands back the item with its event. Saving the event here is what makes
        // it visible to the closing searches below.
        save(evento);

        // Closing at 30/06/2024: the event opened with dataFinal 31/12/2024 runs past it, so it is
        // listed. The empresa attribute is added only for the closing job.
        r.setAttribute("empresa", empresa).setAttribute("dataFinal", DateUtil.strToDate("30/06/2024"));
        List<ItemManutencaoEventoColaborador> encerrar = (List) service.execute(r, ServiceManutencaoEventosColaborador.EXECUTAR_ACAO_FECHAMENTO_EVENTO);
        assertEquals(c, encerrar.get(0).getEventoColaborador().getColaborador());
        // At 31/12/2024 the event no longer goes beyond the closing date, so nothing is listed.
        r.setAttribute("dataFinal", DateUtil.strToDate("31/12/2024"));
        assertEquals(0, ((List) service.execute(r, ServiceManutencaoEventosColaborador.EXECUTAR_ACAO_FECHAMENTO_EVENTO)).size());
        r.setAttribute("centroCusto", save(new CentroCusto()).getIdentificador());
        // A fresh cost centre with no collaborators makes the opening job return null, not an
        // empty list.
        assertNull(service.execute(r, ServiceManutencaoEventosColaborador.EXECUTAR_ACAO_ABERTURA_EVENTOS));
    }
}
