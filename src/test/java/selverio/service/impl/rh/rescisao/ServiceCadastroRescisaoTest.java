/*
 * Covers two jobs of the termination setup: listing the termination types a company may use, and
 * refusing a dismissal date in a month that already has a payroll. Types flagged to filter by
 * company are offered only to the companies they list, while unflagged ones are offered to every
 * company. The payroll check throws ExceptionService when the collaborator has a payroll in the
 * competence of the dismissal date, and otherwise returns without error.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.CadastroRecisao;
import com.touchcomp.basementor.model.vo.CadastroRecisaoEmpresa;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.ArrayList;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceCadastroRescisaoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * filtrar 1 limits the type to its listed companies. A null company adds no company rows, and
     * the test pairs that with filtrar 0.
     */
    private static CadastroRecisao tipo(short filtrar, Empresa empresa) throws Exception {
        CadastroRecisao r = new CadastroRecisao();
        r.setFiltrarEmpresa(filtrar);
        if (empresa != null) {
            CadastroRecisaoEmpresa e = new CadastroRecisaoEmpresa();
            e.setCadastroRecisao(r);
            e.setEmpresa(empresa);
            r.getEmpresas().add(e);
        }
        return save(r);
    }

    @Test
    public void listsTheTerminationTypesOfTheCompanyAndRefusesATerminationInAPaidMonth() throws Exception {
        Empresa empresa = empresa("Empresa Rescisao");
        CadastroRecisao todas = tipo((short) 0, null);
        CadastroRecisao desta = tipo((short) 1, empresa);
        CadastroRecisao outra = tipo((short) 1, empresa("Outra"));
        ServiceCadastroRescisao service = CoreServiceFactory.getServiceCadastroRescisao();
        List<Long> tipos = new ArrayList<>();
        for (Object t : (List) service.execute(CoreRequestContext.newInstance().setAttribute("empresa", empresa), ServiceCadastroRescisao.FIND_TIPO_RESCISAO_POR_EMPRESA)) {
            tipos.add(((CadastroRecisao) t).getIdentificador());
        }
        // Types saved by other tests may also be listed, so the test checks only which of its own
        // types are included or excluded, not the full list.
        assertTrue(tipos.contains(todas.getIdentificador()) && tipos.contains(desta.getIdentificador()));
        assertFalse(tipos.contains(outra.getIdentificador()));

        Colaborador c = colaborador(empresa, "Iris", "01/01/2020");
        // A payroll movement falls in the May 2024 competence. June has no payroll, so the
        // dismissal on 15/06 passes, while 15/05 falls in May and is refused.
        movimento(c, abertura(empresa, "01/05/2024", tipoCalculo((short) 0)));
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("colaborador", c).setAttribute("dataAfastamento", DateUtil.strToDate("15/06/2024"));
        service.execute(r, ServiceCadastroRescisao.VERIFICAR_EXISTENCIA_FOLHA_PAGAMENTO);
        r.setAttribute("dataAfastamento", DateUtil.strToDate("15/05/2024"));
        try {
            service.execute(r, ServiceCadastroRescisao.VERIFICAR_EXISTENCIA_FOLHA_PAGAMENTO);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Existe uma Folha de Pagamento para este Colaborador na competencia de Desligamento. Faça a Exclusão", e.getMessage());
        }
    }
}
