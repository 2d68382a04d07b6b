/*
 * Checks that the interstate ICMS rate lookup depends on direction: a rate of 7.0 stored from one
 * state to another is found for that origin and destination, and the same pair swapped yields
 * null. The states are empty saved records that serve only as distinct keys.
 */
package selverio.service.impl.uf;

import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.UnidadeFederativaOrigDest;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceUFTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void aliquotaInterestadualSoNoSentidoCadastrado() throws Exception {
        UnidadeFederativaOrigDest od = new UnidadeFederativaOrigDest();
        od.setUnidadeFedOrigem(save(new UnidadeFederativa()));
        od.setUnidadeFedDestino(save(new UnidadeFederativa()));
        od.setAliquotaICMS(7.0);
        save(od);
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("ufOrigem", od.getUnidadeFedOrigem()).setAttribute("ufDestino", od.getUnidadeFedDestino());
        // The 0.001 delta absorbs floating-point error when the stored rate is compared.
        assertEquals(7.0, ((UnidadeFederativaOrigDest) CoreServiceFactory.getServiceUF().execute(r, "findAliquotaIcmsInterUF")).getAliquotaICMS(), 0.001);
        // Both attributes are replaced in the same context, so origin and destination are swapped.
        r.setAttribute("ufOrigem", od.getUnidadeFedDestino()).setAttribute("ufDestino", od.getUnidadeFedOrigem());
        assertNull(CoreServiceFactory.getServiceUF().execute(r, "findAliquotaIcmsInterUF"));
    }
}
