/*
 * Checks that the eSocial exclusion job refuses a record with no pre-events, and that the
 * exclusion it makes follows the record's latest pre-event. A Funcao is saved, and the job is
 * tried before and after ServiceESocialAux makes the table events for it. The new pre-event is
 * then read back through EsocTestData.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.Funcao;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.rh.RhTestData.save;

public class ServiceExclusaoESocialAuxTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void aExclusaoApontaOUltimoEventoDoRegistro() throws Exception {
        Empresa empresa = matriz();
        Funcao funcao = new Funcao();
        funcao.setAtivo((short) 1);
        funcao = save(funcao);
        // Gives the record as objeto, the environment as tipo, and the validity range the
        // exclusion should carry. The same request is reused for both calls.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("objeto", funcao).setAttribute("usuario", usuario())
                .setAttribute("empresa", empresa).setAttribute("tipo", ConstantsESocial.EVENTO_PRODUCAO)
                .setAttribute("dataInicio", DateUtil.strToDate("01/01/2024")).setAttribute("dataFinal", DateUtil.strToDate("31/12/2024"));
        // With no pre-event yet for the Funcao, the job must throw ExceptionService with this
        // message.
        try {
            CoreServiceFactory.getServiceExclusaoESocialAux().execute(r, ServiceExclusaoESocialAux.GERAR_EVENTO_EXCLUSAO_ESOCIAL);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Nenhum evento do registro a excluir", e.getMessage());
        }
        // The creation job makes two pre-events for the Funcao and the exclusion adds a third,
        // which is why three are expected.
        CoreServiceFactory.getServiceESocialAux().execute(request(empresa, funcao), ServiceESocialAux.CRIAR_OBJETO_E_SOCIAL);
        // Passes the Funcao as re-read from the database after its pre-events were made.
        CoreServiceFactory.getServiceExclusaoESocialAux().execute(r.setAttribute("objeto", recarregar(funcao)), ServiceExclusaoESocialAux.GERAR_EVENTO_EXCLUSAO_ESOCIAL);
        List<EsocPreEvento> pre = preEventos("funcao", funcao);
        assertEquals(3, pre.size());
        EsocPreEvento exclusao = pre.get(2);
        assertEquals(EnumEsocialTipoEvento.TIPO_EVENTO_EXCLUSAO.value, (short) exclusao.getTipoEvento());
        // The exclusion points back to index 1, the latest pre-event. It keeps the Funcao's event
        // type 5 and the start and end dates from the request.
        assertEquals(pre.get(1).getIdentificador(), exclusao.getEventoAnterior().getIdentificador());
        assertEquals(5L, (long) exclusao.getTipoEventoEsocial().getIdentificador());
        assertEquals("01/01/2024 31/12/2024", DateUtil.dateToStr(exclusao.getDataInicioVal()) + " " + DateUtil.dateToStr(exclusao.getDataFimVal()));
    }
}
