/*
 * Checks that the payroll integration service picks the tax account plans of a cost centre by tax
 * type and calculation type. plano stores one PlanoContaImpostoFolha, and the request context
 * carries the cost centre and calculation type. ids reduces a returned list to its identifiers, so
 * lists can be compared by value.
 */
package selverio.service.impl.integracaomovimentofolha;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.PlanoContaImpostoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;

import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceIntegrandoMovimentoFolhaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static PlanoContaImpostoFolha plano(short imposto, CentroCusto cc, TipoCalculo tc) throws Exception {
        PlanoContaImpostoFolha p = new PlanoContaImpostoFolha();
        p.setTipoImposto(imposto);
        p.setCentroCusto(cc);
        p.setTipoCalculo(tc);
        return save(p);
    }

    /**
     * The INSS and IRRF queries return a list of plans, so the result is cast and mapped to
     * identifiers, keeping list order.
     */
    private static List<Long> ids(Object lista) {
        Long[] ids = ((List<PlanoContaImpostoFolha>) lista).stream().map(PlanoContaImpostoFolha::getIdentificador).toArray(Long[]::new);
        return Arrays.asList(ids);
    }

    @Test
    public void findsTheAccountsOfEachTaxOfTheCostCentre() throws Exception {
        CentroCusto cc = save(new CentroCusto());
        TipoCalculo folha = tipoCalculo((short) 0);
        PlanoContaImpostoFolha inss = plano((short) 0, cc, null);
        PlanoContaImpostoFolha irrf = plano((short) 1, cc, folha);
        // This is a second plan with tax type 1 but no calculation type. The IRRF query must still
        // return only irrf, whose calculation type matches the one in the context.
        plano((short) 1, cc, null);
        PlanoContaImpostoFolha fgts = plano((short) 2, cc, null);
        ServiceIntegrandoMovimentoFolha service = CoreServiceFactory.getServiceIntegrandoMovimentoFolha();
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("centroCusto", cc).setAttribute("tipoCalculo", folha);
        assertEquals(Arrays.asList(inss.getIdentificador()), ids(service.execute(r, ServiceIntegrandoMovimentoFolha.FIND_PLANO_CONTA_IMPOSTO_INSS)));
        assertEquals(Arrays.asList(irrf.getIdentificador()), ids(service.execute(r, ServiceIntegrandoMovimentoFolha.FIND_PLANO_CONTA_IMPOSTO_IRRF)));
        // The FGTS query returns a single plan rather than a list, hence the direct cast.
        assertEquals(fgts.getIdentificador(), ((PlanoContaImpostoFolha) service.execute(r, ServiceIntegrandoMovimentoFolha.FIND_PLANO_CONTA_IMPOSTO_FGTS)).getIdentificador());
    }
}
