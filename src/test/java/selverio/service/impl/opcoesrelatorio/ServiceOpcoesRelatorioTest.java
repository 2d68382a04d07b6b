/*
 * Checks that SETAR_PARAMETROS_RELATORIO copies the report options stored for a node into the
 * caller's parameter map. A node is saved with a footer option. The service is run with that node
 * and a landscape flag, and the footer comes back under RODAPE and the flag under PAISAGEM.
 */
package selverio.service.impl.opcoesrelatorio;

import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.OpcoesRelatorioNodo;

import java.util.HashMap;
import java.util.Map;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceOpcoesRelatorioTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void putsTheOptionsOfTheNodeIntoTheParameters() throws Exception {
        Nodo nodo = (Nodo) CoreService.simpleSave(new CoreGenericDAO(Nodo.class), new Nodo());
        OpcoesRelatorioNodo opcoes = new OpcoesRelatorioNodo();
        opcoes.setNodo(nodo);
        opcoes.setRodape("Rodape do nodo");
        CoreService.simpleSave(new CoreGenericDAO(OpcoesRelatorioNodo.class), opcoes);
        Map params = new HashMap();
        // The service fills the map passed in under "params" in place. Nothing is returned to
        // check, so the assertions read that same map.
        CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", params)
                .setAttribute("nodo", nodo).setAttribute("isPaisagem", true), ServiceOpcoesRelatorio.SETAR_PARAMETROS_RELATORIO);
        assertEquals("Rodape do nodo", params.get("RODAPE"));
        assertEquals(true, params.get("PAISAGEM"));
    }
}
