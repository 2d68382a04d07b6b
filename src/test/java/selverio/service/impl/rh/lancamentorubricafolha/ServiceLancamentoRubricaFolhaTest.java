/*
 * Checks the job that lists collaborators for importing rubric entries into the payroll, and how
 * its filters narrow that list. One request is built once and changed between runs.
 * buscarOcorrencia switches between all active collaborators and only those who had the event in
 * the month before the period, and sindicato narrows the list by union.
 */
package selverio.service.impl.rh.lancamentorubricafolha;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Sindicato;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceLancamentoRubricaFolhaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void listsTheActiveCollaboratorsWhoHadTheEventLastMonth() throws Exception {
        Empresa empresa = empresa("Empresa Rubricas");
        Sindicato sindicato = save(new Sindicato());
        Colaborador comEvento = colaborador(empresa, "Saulo", "01/01/2020");
        comEvento.setSindicato(sindicato);
        comEvento = save(comEvento);
        Colaborador semEvento = colaborador(empresa, "Tina", "01/01/2020");
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento tp = save(evento((short) 0, folha));
        // Only the first collaborator has the event, in a February 2024 payroll, the month before
        // the 31/03/2024 period.
        movimento(comEvento, abertura(empresa, "01/02/2024", folha), tp, 80.0);
        // centroCusto and sindicato set to 0 apply no narrowing, as the second run shows by also
        // returning the collaborator who has no union.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("centroCusto", 0L).setAttribute("sindicato", 0L)
                .setAttribute("buscarOcorrencia", (short) 1).setAttribute("evento", tp).setAttribute("periodo", DateUtil.strToDate("31/03/2024"));
        ServiceLancamentoRubricaFolha service = CoreServiceFactory.getServiceLancamentoRubricaFolha();
        assertEquals(Arrays.asList(comEvento), service.execute(r, ServiceLancamentoRubricaFolha.GERAR_LANCAMENTOS_IMPORTADOS_FOLHA));
        r.setAttribute("buscarOcorrencia", (short) 0);
        // With occurrence search off, both active collaborators of this company come back.
        assertEquals(2, ((List) service.execute(r, ServiceLancamentoRubricaFolha.GERAR_LANCAMENTOS_IMPORTADOS_FOLHA)).size());
        r.setAttribute("sindicato", sindicato.getIdentificador());
        // With occurrence search still off, the union filter keeps only the collaborator linked to
        // that union.
        assertEquals(Arrays.asList(comEvento), service.execute(r, ServiceLancamentoRubricaFolha.GERAR_LANCAMENTOS_IMPORTADOS_FOLHA));
    }
}
