/*
 * Checks that saving and deleting cost-centre movements keep the collaborator's current cost
 * centre equal to the centre of its most recent movement by period. mover sends each movement
 * through the save job, and atual reads the collaborator back from the database. A fresh read is
 * needed because the service updates the stored record, not the test's own object.
 */
package selverio.service.impl.rh.movimentocentrocustocolaborador;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorCentroCusto;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceColaboradorCentroCustoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static ColaboradorCentroCusto mover(Colaborador c, CentroCusto cc, String periodo) throws Exception {
        ColaboradorCentroCusto m = new ColaboradorCentroCusto();
        m.setColaborador(c);
        m.setCentroCusto(cc);
        m.setPeriodo(DateUtil.strToDate(periodo));
        // The save job returns the saved movement, which can be kept and later passed to the
        // delete job.
        return (ColaboradorCentroCusto) CoreServiceFactory.getServiceColaboradorCentroCusto().execute(CoreRequestContext.newInstance().setAttribute("colaboradorCentroCusto", m),
                ServiceColaboradorCentroCusto.SALVAR_E_ATUALIZAR_CENTRO_CUSTO_COLABORADOR);
    }

    private static CentroCusto atual(Colaborador c) throws Exception {
        return ((Colaborador) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Colaborador.class), c.getIdentificador())).getCentroCusto();
    }

    @Test
    public void movesTheCollaboratorToTheCostCentreOfItsLatestMovement() throws Exception {
        Colaborador c = colaborador(empresa("Empresa CC"), "Lia", "01/01/2020");
        CentroCusto adm = save(new CentroCusto());
        CentroCusto fab = save(new CentroCusto());
        mover(c, adm, "01/01/2024");
        ColaboradorCentroCusto junho = mover(c, fab, "01/06/2024");
        assertEquals(fab, atual(c));
        // A movement dated March is older than the June one, so the current centre stays the June
        // centre.
        mover(c, adm, "01/03/2024");
        assertEquals(fab, atual(c));
        // Deleting the June movement leaves the March movement as the latest, so the collaborator
        // returns to adm.
        CoreServiceFactory.getServiceColaboradorCentroCusto().execute(CoreRequestContext.newInstance().setAttribute("colaboradorCentroCusto", junho),
                ServiceColaboradorCentroCusto.EXCLUSAO_MOVIMENTACAO_CENTRO_CUSTO);
        assertEquals(adm, atual(c));
    }
}
