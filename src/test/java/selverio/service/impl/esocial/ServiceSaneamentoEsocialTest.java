/*
 * Exercises the eSocial cleanup service's tracking jobs against a live persistence setup started
 * once per class, checking how records move between the searches as their eSocial events are
 * created and then sent. Each test saves fixtures through the shared test-data helpers and runs
 * jobs through run. achados turns the four search modes into a four-letter S/N code for one
 * record. transmitir marks every pre-event of a record as transmitted, so a record can be moved
 * from created to sent in that order.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.OpcoesESocial;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.List;

import javax.persistence.PersistenceUnitUtil;

import selverio.database.mentor.CoreBdUtil;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.esocial.ServiceSaneamentoEsocial.*;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceSaneamentoEsocialTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Runs one named job of the cleanup service with the given context; callers rely on the result
     * being a list, and the cast is unchecked.
     */
    private static List run(String job, CoreRequestContext r) throws Exception {
        return (List) CoreServiceFactory.getServiceSaneamentoEsocial().execute(r, job);
    }

    /**
     * Whether each search (1 all, 2 not reviewed, 3 reviewed, 4 sent) finds the record.
     */
    private static String achados(String job, CoreRequestContext r, Object vo) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Records are matched by persistent identifier rather than by equals, so a row returned by
        // the service counts as found even when it is a different instance from vo.
        PersistenceUnitUtil util = CoreBdUtil.getInstance().getSessionFactory().getPersistenceUnitUtil();
        for (String tipoBusca : new String[]{"1", "2", "3", "4"}) {
            Object id = util.getIdentifier(vo);
            // Appends S when the search returns a row with the same identifier and N otherwise;
            // for example SNSN means the record shows up in searches 1 and 3 only.
            sb.append(run(job, r.setAttribute("tipoBusca", tipoBusca)).stream().anyMatch(o -> id.equals(util.getIdentifier(o))) ? "S" : "N");
        }
        return sb.toString();
    }

    private static void transmitir(String origem, Object vo) throws Exception {
        for (EsocPreEvento pre : preEventos(origem, vo)) {
            // Each pre-event gets a receipt made of "1.1." followed by novoCodigo(), in the order
            // preEventos returns them.
            transmitido(pre, "1.1." + novoCodigo());
        }
    }

    @Test
    public void rastreiaRubricasEFuncoesPelaSituacaoDosEventos() throws Exception {
        Empresa empresa = matriz();
        TipoCalculoEvento tp = evento((short) 0, null);
        tp.setAtivo((short) 1);
        // The rubric is added to its own event's list before the event is saved, and the saved
        // copy is read back at index 0 so tp carries the persisted identifier that achados
        // compares.
        tp.getEvento().getTipoCalculoEvento().add(tp);
        tp = save(tp.getEvento()).getTipoCalculoEvento().get(0);
        Funcao funcao = new Funcao();
        funcao.setAtivo((short) 1);
        funcao = save(funcao);
        Colaborador c = colaborador(empresa, 0, "02/01/2024");
        c.setFuncao(funcao);
        c = save(c);
        AberturaPeriodo ab = abertura(empresa, "01/03/2024", tipoCalculo((short) 1));
        movimento(c, ab, tp, 100.0);
        // The period filter is bounded by the March opening, which holds the 100.00 movement
        // recorded above.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("tipo", ConstantsESocial.EVENTO_PRODUCAO)
                .setAttribute("filtrarPeriodo", (short) 1).setAttribute("periodoInicial", ab.getDataInicio()).setAttribute("periodoFinal", ab.getDataFinal())
                .setAttribute("chcfiltrarFuncoes", (short) 1);
        // Before any eSocial object exists, both records show up only under all and not reviewed.
        assertEquals("SSNN", achados(RASTREAR_DADOS_RUBRICAS, r, tp));
        assertEquals("SSNN", achados(RASTREAR_FUNCAO, r, funcao));

        CoreServiceFactory.getServiceESocialAux().execute(request(empresa, tp.getEvento()), ServiceESocialAux.CRIAR_OBJETO_E_SOCIAL);
        CoreServiceFactory.getServiceESocialAux().execute(request(empresa, funcao), ServiceESocialAux.CRIAR_OBJETO_E_SOCIAL);
        // After CRIAR_OBJETO_E_SOCIAL each record moves into the reviewed search and out of the
        // not-reviewed one.
        assertEquals("SNSN", achados(RASTREAR_DADOS_RUBRICAS, r, tp));
        assertEquals("SNSN", achados(RASTREAR_FUNCAO, r, funcao));
        transmitir("tipoCalculo", tp);
        transmitir("funcao", funcao);
        // Once its pre-events are transmitted, each record is listed as sent and no longer as
        // reviewed.
        assertEquals("SNNS", achados(RASTREAR_DADOS_RUBRICAS, r, tp));
        assertEquals("SNNS", achados(RASTREAR_FUNCAO, r, funcao));
    }

    @Test
    public void rastreiaColaboradoresEOQueFaltaEnviar() throws Exception {
        Empresa empresa = matriz();
        Colaborador c = colaborador(empresa, 0, "02/01/2024");
        // The type 7 collaborator is checked against the no-bond search and the type 0 one against
        // the collaborator search.
        Colaborador socio = colaborador(empresa, 7, "02/01/2024");
        HorarioTrabalho horario = save(new HorarioTrabalho());
        c.setHorarioTrabalho(horario);
        save(c);
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("tipo", ConstantsESocial.EVENTO_PRODUCAO)
                .setAttribute("filtrarHorario", (short) 1);
        assertEquals("SSNN", achados(RASTREAR_COLABORADOR, r, c));
        assertEquals("SSNN", achados(RASTREAR_TRABALHADOR_SEM_VINCULO, r, socio));
        // The work schedule is expected in all four searches at once.
        assertEquals("SSSS", achados(RASTREAR_HORARIO_TRABALHO, r, horario));
        // Only c, and not the type 7 collaborator, is expected among unsent collaborators, as the
        // sole element.
        assertEquals(Arrays.asList(c), run(BUSCAR_COLABORADORES_NAO_ENVIADOS, r));

        // S-2200 generation runs inside emTransacao on a freshly reloaded collaborator; the lambda
        // returns null because the helper's callback must return a value.
        emTransacao(() -> {
            new selverio.service.impl.esocial.colaborador.admissao.UtilityGeracao2200().geracaoEventoS2200(recarregar(c), usuario(), empresa);
            return null;
        });
        assertEquals("SNSN", achados(RASTREAR_COLABORADOR, r, c));
        // Generation leaves two unsent events; once transmitir marks them sent, the count drops to
        // 0.
        assertEquals(2, run(BUSCAR_EVENTOS_NAO_ENVIADOS, r).size());
        transmitir("colaborador", c);
        assertEquals("SNNS", achados(RASTREAR_COLABORADOR, r, c));
        assertEquals(0, run(BUSCAR_EVENTOS_NAO_ENVIADOS, r).size());

        Recisao recisao = new Recisao();
        recisao.setEmpresa(empresa);
        recisao.setColaborador(c);
        recisao.setDataAfastamento(DateUtil.strToDate("30/04/2024"));
        recisao = save(recisao);
        // The options object goes into the context without being saved; only its EmpresaRh is
        // persisted. Its second-phase date 01/04/2024 precedes the dismissal date 30/04/2024 set
        // above.
        EmpresaRh rh = new EmpresaRh();
        rh.setEmpresa(empresa);
        OpcoesESocial opcoes = new OpcoesESocial();
        opcoes.setEmpresaRh(save(rh));
        opcoes.setDataSegundaFase(DateUtil.strToDate("01/04/2024"));
        // Results are compared by identifier, so the saved rescission must be the only one
        // returned.
        assertEquals(Arrays.asList(recisao.getIdentificador()), ((List<Recisao>) run(BUSCAR_RECISOES_NAO_ENVIADAS, r.setAttribute("opcoes", opcoes)))
                .stream().map(Recisao::getIdentificador).collect(java.util.stream.Collectors.toList()));
    }
}
