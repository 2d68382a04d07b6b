/*
 * Checks that generating a new account under an existing one stores it with the given description.
 * Its code is built from the parent's code followed by the given CNPJ.
 */
package selverio.service.impl.planoconta;

import com.touchcomp.basementor.model.vo.PlanoConta;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServicePlanoContaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void savesTheNewAccountUnderTheGivenOne() throws Exception {
        PlanoConta superior = new PlanoConta();
        superior.setCodigo("1120");
        superior = (PlanoConta) CoreService.simpleSave(new CoreGenericDAO(PlanoConta.class), superior);
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("planoConta", superior).setAttribute("descricao", "CLIENTE A")
                .setAttribute("cnpj", "12345678");
        // The service returns the new account, which is reread by identifier to check what was
        // stored.
        PlanoConta planoConta = (PlanoConta) CoreServiceFactory.getServicePlanoConta().execute(request, ServicePlanoConta.GERAR_NOVO_PLANO_CONTA);
        PlanoConta salvo = (PlanoConta) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(PlanoConta.class), planoConta.getIdentificador());
        // The parent code "1120" followed by "12345678" gives "112012345678".
        assertEquals("112012345678", salvo.getCodigo());
        assertEquals("CLIENTE A", salvo.getDescricao());
    }
}
