/*
 * Checks that UtilityCFOP returns an exit or entry CFOP depending on the direction and on whether
 * the two UFs are the same. The result is either the model's own code or a saved code sharing its
 * suffix, and the lookup fails when no such code exists.
 */
package selverio.utilities.impl.cfop;

import com.touchcomp.basementor.model.vo.Cfop;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionCFOPNotFound;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.save;

public class UtilityCFOPTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static Cfop cfop(String codigo) throws Exception {
        Cfop c = new Cfop();
        c.setCodigo(codigo);
        return save(c);
    }

    @Test
    public void cfopDoModeloPelaDirecaoEPelosEstados() throws Exception {
        // A suffix taken from the clock keeps the three codes distinct from rows saved by earlier
        // runs.
        String sufixo = "." + System.nanoTime() % 100000000;
        ModeloFiscal m = new ModeloFiscal();
        m.setCfop(cfop("5" + sufixo));
        Cfop fora = cfop("6" + sufixo);
        Cfop entrada = cfop("1" + sufixo);
        UnidadeFederativa sc = save(new UnidadeFederativa());
        UnidadeFederativa pr = save(new UnidadeFederativa());
        UtilityCFOP u = new UtilityCFOP();
        assertEquals(m.getCfop().getIdentificador(), u.findCfopSaida(sc, sc, m).getIdentificador());
        assertEquals(fora.getIdentificador(), u.findCfopSaida(sc, pr, m).getIdentificador());
        assertEquals(entrada.getIdentificador(), u.findCfopEntrada(pr, pr, m).getIdentificador());
        // No CFOP was saved for entry between different UFs, so this lookup must throw
        // ExceptionCFOPNotFound.
        try {
            u.findCfopEntrada(sc, pr, m);
            fail();
        } catch (ExceptionCFOPNotFound e) {
        }
    }
}
