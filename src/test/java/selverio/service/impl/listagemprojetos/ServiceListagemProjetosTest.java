/*
 * Tests the project listing report. An open project of a person prints with its subprojects, tasks
 * and responsible people, while a concluded project is left out. The save helper is borrowed from
 * the management-accounting test. Each project is built as one graph, from the project down to the
 * task responsibles, and saved once. The report output is flattened to text and checked by
 * substring.
 */
package selverio.service.impl.listagemprojetos;

import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Projeto;
import com.touchcomp.basementor.model.vo.Subprojeto;
import com.touchcomp.basementor.model.vo.SubprojetoTarefas;
import com.touchcomp.basementor.model.vo.SubprojetoTarefasResp;
import com.touchcomp.basementor.model.vo.SubprojetoTarefasStat;

import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceListagemProjetosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Each call saves its own task status; the description and concluded flag are what differ
     * between the two projects of the test.
     */
    private static Projeto projeto(Pessoa pessoa, String descricao, short concluido) throws Exception {
        SubprojetoTarefasStat stat = new SubprojetoTarefasStat();
        stat.setDescricao("Em andamento");
        stat = save(stat);
        Projeto p = new Projeto();
        p.setDescricao(descricao);
        p.setPessoa(pessoa);
        p.setDataInicial(DateUtil.strToDate("01/06/2025"));
        p.setPercentualTotal(40.0);
        p.setProjetoConcluido(concluido);
        // Each child is linked both ways, to its parent and into the parent's list, before the
        // single save of the project.
        Subprojeto s = new Subprojeto();
        s.setProjeto(p);
        s.setDescricao("Fase 1");
        s.setIndice(1);
        s.setPercentualSubprojeto(50.0);
        p.getSubprojetos().add(s);
        SubprojetoTarefas t = new SubprojetoTarefas();
        t.setSubprojeto(s);
        t.setDescricaoTarefa("Levantamento");
        t.setIndice(1);
        t.setSubprojetoTarefasStat(stat);
        s.getSubprojetoTarefas().add(t);
        SubprojetoTarefasResp resp = new SubprojetoTarefasResp();
        resp.setSubprojetoTarefas(t);
        resp.setPessoa(pessoa);
        t.getResponsaveis().add(resp);
        return save(p);
    }

    @Test
    public void listaOsProjetosAbertosDaPessoaComTarefasEResponsaveis() throws Exception {
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Cliente Projeto");
        pessoa = save(pessoa);
        Projeto aberto = projeto(pessoa, "Implantacao", (short) 0);
        projeto(pessoa, "Concluido", (short) 1);

        // The start-date filter is pinned to the projects' date and the target-person filter to
        // this person. Tasks and responsibles are shown, schedules are not, and the FECHO value is
        // expected as the last line of the block.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("FILTRAR_DATA_PREVISAO_INICIAL", (short) 1)
                .setAttribute("DATA_PREVISAO_INI_INICIAL", DateUtil.strToDate("01/06/2025")).setAttribute("DATA_PREVISAO_INI_FINAL", DateUtil.strToDate("01/06/2025"))
                .setAttribute("FILTRAR_PESSOA_ALVO", (short) 1).setAttribute("PESSOA_ALVO_INICIAL", pessoa.getIdentificador()).setAttribute("PESSOA_ALVO_FINAL", pessoa.getIdentificador())
                .setAttribute("FILTRAR_PROJETO", (short) 0).setAttribute("PROJETO_INICIAL", 0L).setAttribute("PROJETO_FINAL", 0L)
                .setAttribute("MOSTRAR_TAREFAS", (short) 1).setAttribute("MOSTRAR_RESPONSAVEIS", (short) 1).setAttribute("MOSTRAR_AGENDAMENTOS", (short) 0)
                .setAttribute("STATUS", (short) 0).setAttribute("FECHO", "Fim").setAttribute("PARAMETROS", new HashMap());
        JasperPrint jp = (JasperPrint) CoreServiceFactory.getServiceListagemProjetos().execute(r, ServiceListagemProjetos.GERAR_LISTAGEM_PROJETOS);
        String texto = CoreReportServiceTest.texto(jp);
        // Expected block: project id, description, person and total percent, then the subproject
        // with its percent, the task with its status, the responsible person and the FECHO text.
        assertTrue(texto, texto.contains(aberto.getIdentificador() + " - Implantacao - Cliente Projeto (40.0%)\nFase 1 (50.0%)\nLevantamento - Em andamento\nCliente Projeto\nFim"));
        // The concluded project's description does not appear anywhere in the output.
        assertEquals(texto, -1, texto.indexOf("Concluido"));
        // The report's page width is also pinned, so a layout change makes this assertion fail.
        assertEquals(842, jp.getPageWidth());
    }
}
