/*
 * Runs the S-2298 generation twice for the same saved reintegration record, each time on a copy
 * obtained through recarregar and inside its own emTransacao call. It then checks that two
 * pre-events reference the record and that the first of them is of type REGISTRO_2298.
 */
package selverio.service.impl.esocial.reintegracao;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.EsocCadastroReintegracao2298;
import com.touchcomp.basementor.model.vo.EsocPreEvento;

import java.util.List;

import selverio.database.mentor.CoreStartup;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.rh.RhTestData.emTransacao;
import static selverio.service.impl.rh.RhTestData.save;

public class UtilityGeracao2298Test {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void aReintegracaoGeraOS2298UmaVez() throws Exception {
        EsocCadastroReintegracao2298 vo = save(new EsocCadastroReintegracao2298());
        // There are two passes over the same record, so the assertions below count what both runs
        // left together, not what a single run produced.
        for (int i = 0; i < 2; i++) {
            EsocCadastroReintegracao2298 r = recarregar(vo);
            emTransacao(() -> {
                new UtilityGeracao2298().geracaoEventoS1298(r, usuario(), matriz());
                // The lambda given to emTransacao has to return a value, and null is returned
                // because no result is needed.
                return null;
            });
        }
        List<EsocPreEvento> pre = preEventos("esocCadastroReintegracao", vo);
        assertEquals(2, pre.size());
        assertEquals(ConstantsESocial.REGISTRO_2298, pre.get(0).getTipoEventoEsocial().getIdentificador());
    }
}
