/*
 * Covers the periodic-routine jobs that track which people need health exams and when. The jobs
 * find people with a control entry but no maintenance, maintenance past its due date,
 * collaborators lacking an exam their function requires, and routines searched as single
 * occurrences, and they also save new maintenance. run packs name and value pairs into a request
 * for the one shared service, and ids reduces any returned list to identifiers so that results
 * from different jobs can be compared. The scenario builds one function with exams of types 1 and
 * 3 and two collaborators in that function, then changes state step by step.
 */
package selverio.service.impl.rh.rotinasperiodicas;

import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.AfastamentoSefip;
import com.touchcomp.basementor.model.vo.ClassificacaoRotinaPeriodica;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ExamePeriodo;
import com.touchcomp.basementor.model.vo.ExamePeriodoFuncao;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.ItemControleExamesPessoas;
import com.touchcomp.basementor.model.vo.ItemManutencaoRotinasPessoas;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceManutencaoRotinasPeriodicasTest {

    private static ServiceManutencaoRotinasPeriodicas service;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        service = CoreServiceFactory.getServiceManutencaoRotinasPeriodicas();
    }

    /**
     * attrs must alternate a String name and its value; an odd count reads past the end of the
     * array and throws.
     */
    private static Object run(String job, Object... attrs) throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance();
        for (int i = 0; i < attrs.length; i += 2) {
            r.setAttribute((String) attrs[i], attrs[i + 1]);
        }
        return service.execute(r, job);
    }

    /**
     * Creates an exam tied to one function, with a classification whose tipo differs between the
     * scenarios below and changes which jobs return it.
     */
    private static ExamePeriodo exame(short tipo, Funcao funcao) throws Exception {
        ClassificacaoRotinaPeriodica cl = new ClassificacaoRotinaPeriodica();
        cl.setTipo(tipo);
        ExamePeriodo e = new ExamePeriodo();
        e.setClassificacao(save(cl));
        ExamePeriodoFuncao f = new ExamePeriodoFuncao();
        f.setExamePeriodo(e);
        f.setFuncao(funcao);
        e.getFuncoes().add(f);
        return save(e);
    }

    /**
     * The jobs return different element types, so each element is mapped to its own identifier.
     * Anything that is neither of the two item types is cast to Colaborador.
     */
    private static List<Long> ids(Object lista) {
        List<Long> ids = new ArrayList<>();
        for (Object o : (List) lista) {
            ids.add(o instanceof ItemManutencaoRotinasPessoas ? ((ItemManutencaoRotinasPessoas) o).getIdentificador()
                    : o instanceof ItemControleExamesPessoas ? ((ItemControleExamesPessoas) o).getIdentificador() : ((Colaborador) o).getIdentificador());
        }
        return ids;
    }

    private static ItemControleExamesPessoas controle(Pessoa p, ExamePeriodo e) throws Exception {
        ItemControleExamesPessoas item = new ItemControleExamesPessoas();
        item.setPessoa(p);
        item.setRotinaPeriodica(e);
        return save(item);
    }

    /**
     * The item is left unsaved so that the update job can persist it; callers that need it stored
     * save it themselves.
     */
    private static ItemManutencaoRotinasPessoas manutencao(Pessoa p, ExamePeriodo e, String vencimento) {
        ItemManutencaoRotinasPessoas item = new ItemManutencaoRotinasPessoas();
        item.setPessoa(p);
        item.setRotina(e);
        item.setDataVencimento(DateUtil.strToDate(vencimento));
        return item;
    }

    @Test
    public void findsWhoLacksOrIsLateWithThePeriodicExams() throws Exception {
        Empresa empresa = empresa("Empresa Exames");
        Funcao funcao = save(new Funcao());
        ExamePeriodo periodico = exame((short) 1, funcao);
        ExamePeriodo admissional = exame((short) 3, funcao);
        // The collaborator admitted on 01/03/2024 is the one the single-routine search returns for
        // that date; the other was admitted in 2020.
        Colaborador ana = colaborador(empresa, "Ana Exame", "01/03/2024");
        Colaborador beto = colaborador(empresa, "Beto Exame", "01/01/2020");
        for (Colaborador c : Arrays.asList(ana, beto)) {
            c.setFuncao(funcao);
            save(c);
        }
        // Both collaborators get a control entry for the type 1 exam. Only the one admitted in
        // 2020 also gets maintenance, due 01/01/2024 and therefore past due on 01/06/2024.
        ItemControleExamesPessoas controleAna = controle(ana.getPessoa(), periodico);
        controle(beto.getPessoa(), periodico);
        ItemManutencaoRotinasPessoas vencido = save(manutencao(beto.getPessoa(), periodico, "01/01/2024"));

        // The checks use contains rather than equality, because data saved by other tests may
        // share the database.
        assertTrue(ids(run(ServiceManutencaoRotinasPeriodicas.FIND_PESSOAS_SEM_MANUTENCAO_PERIODICA)).contains(controleAna.getIdentificador()));
        assertTrue(ids(run(ServiceManutencaoRotinasPeriodicas.FIND_MANUTENCAO_COM_DATA_VENCIDA, "dataApuracao", DateUtil.strToDate("01/06/2024"))).contains(vencido.getIdentificador()));
        assertTrue(ids(run(ServiceManutencaoRotinasPeriodicas.FIND_COLABORADORES_COM_MANUTENCAO_VENCIDA, "dataApuracao", DateUtil.strToDate("01/06/2024"))).contains(vencido.getIdentificador()));
        List<String> semExame = new ArrayList<>();
        // Each row pairs a collaborator with an exam of its function that it lacks. The
        // collaborator without maintenance lacks the type 1 exam, the one with maintenance does
        // not, and the type 3 exam is not listed.
        for (HashMap h : (List<HashMap>) run(ServiceManutencaoRotinasPeriodicas.FIND_COLABORADOR_SEM_FUNCAO)) {
            semExame.add(((Colaborador) h.get("COLABORADOR")).getIdentificador() + "/" + ((ExamePeriodo) h.get("EXAME")).getIdentificador());
        }
        assertTrue(semExame.contains(ana.getIdentificador() + "/" + periodico.getIdentificador()));
        assertFalse(semExame.contains(beto.getIdentificador() + "/" + periodico.getIdentificador()));
        assertFalse(semExame.contains(ana.getIdentificador() + "/" + admissional.getIdentificador()));

        ItemManutencaoRotinasPessoas feito = manutencao(ana.getPessoa(), periodico, "01/03/2025");
        // Saving maintenance through the update job takes the control entry out of the
        // people-without-maintenance list, and the search by person, exam and due date then
        // returns that maintenance.
        run(ServiceManutencaoRotinasPeriodicas.ATUALIZAR_ROTINAS_PERIODICAS, "list", Arrays.asList(feito));
        assertFalse(ids(run(ServiceManutencaoRotinasPeriodicas.FIND_PESSOAS_SEM_MANUTENCAO_PERIODICA)).contains(controleAna.getIdentificador()));
        assertEquals(feito.getDataVencimento(), ((ItemManutencaoRotinasPessoas) run(ServiceManutencaoRotinasPeriodicas.FIND_MANUTENCAO_POR_PESSOA,
                "pessoa", ana.getPessoa(), "exame", periodico, "dataVencimento", DateUtil.strToDate("01/03/2025"))).getDataVencimento());

        // With the type 3 exam and 01/03/2024, the result is exactly the collaborator admitted
        // that day. The function is new to this test, so no other collaborator can match.
        assertEquals(Arrays.asList(ana.getIdentificador()), ids(run(ServiceManutencaoRotinasPeriodicas.FIND_MANUTENCAO_POR_ROTINA_UNICA,
                "exame", admissional, "dataParametro", DateUtil.strToDate("01/03/2024"))));
        // An absence with SEFIP code P1 starting 01/05/2024 makes the other collaborator appear
        // for a type 5 exam when no date parameter is given.
        AfastamentoSefip sefip = new AfastamentoSefip();
        sefip.setCodigo("P1");
        AfastamentoColaborador af = new AfastamentoColaborador();
        af.setColaborador(beto);
        af.setAfastamentoSefip(save(sefip));
        af.setDataAfastamento(DateUtil.strToDate("01/05/2024"));
        save(af);
        assertTrue(ids(run(ServiceManutencaoRotinasPeriodicas.FIND_MANUTENCAO_POR_ROTINA_UNICA, "exame", exame((short) 5, funcao), "dataParametro", null)).contains(beto.getIdentificador()));
        // With a type 1 exam, the same call without a date returns an empty list.
        assertTrue(((List) run(ServiceManutencaoRotinasPeriodicas.FIND_MANUTENCAO_POR_ROTINA_UNICA, "exame", periodico, "dataParametro", null)).isEmpty());
    }
}
