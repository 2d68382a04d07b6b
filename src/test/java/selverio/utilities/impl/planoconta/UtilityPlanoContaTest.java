/*
 * Checks UtilityPlanoConta on two fronts. The static helpers read the level of a ten-digit account
 * code and build the code of the account above it. The instance methods pick the debit and credit
 * accounts of an RPS, either from its model or from the taker/provider of its billing unit. The
 * RPS test saves every entity through CoreService.simpleSave, so CoreStartup.start must have run
 * first in start().
 */
package selverio.utilities.impl.planoconta;

import com.touchcomp.basementor.model.vo.ModeloRPS;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;
import com.touchcomp.basementor.model.vo.UnidadeFatTomPrestRPS;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilityPlanoContaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void niveisEContaSuperior() {
        // Worked levels: "1000000000" is level 1, "1110100000" is level 4 and "1110100001" is
        // level 5. The char form returns the level as a digit character, '3' for "1110000000".
        assertEquals(Integer.valueOf(1), UtilityPlanoConta.getNivelPlanoConta("1000000000"));
        assertEquals(Integer.valueOf(4), UtilityPlanoConta.getNivelPlanoConta("1110100000"));
        assertEquals(Integer.valueOf(5), UtilityPlanoConta.getNivelPlanoConta("1110100001"));
        assertEquals('3', UtilityPlanoConta.getNivelPlanoContaChar("1110000000"));
        // isContaSintetica is expected to be true for the level-5 code and false for the level-4
        // code that ends in zeros.
        assertTrue(UtilityPlanoConta.isContaSintetica("1110100001"));
        assertFalse(UtilityPlanoConta.isContaSintetica("1110100000"));
        // The superior code depends on the level passed. Level 5 "1110100001" gives "1110100000".
        // Level 3 "1110000000" gives "1100000000". Level 1 has no parent, so it gives the empty
        // string.
        assertEquals("1110100000", UtilityPlanoConta.getCodigoPlanoContaSuperior(5, "1110100001"));
        assertEquals("1100000000", UtilityPlanoConta.getCodigoPlanoContaSuperior(3, "1110000000"));
        assertEquals("", UtilityPlanoConta.getCodigoPlanoContaSuperior(1, "1000000000"));
    }

    @Test
    public void contasDoRpsPeloModeloOuPeloTomador() throws Exception {
        PlanoConta cliente = salvar(new PlanoConta());
        PlanoConta fornecedor = salvar(new PlanoConta());
        PlanoConta debito = salvar(new PlanoConta());
        // The taker/provider holds both a client account and a supplier account, and the model's
        // entradaSaida decides which one is used.
        TomadorPrestadorRps t = new TomadorPrestadorRps();
        t.setPlanoContaCliente(cliente);
        t.setPlanoContaFornecedor(fornecedor);
        UnidadeFatTomPrestRPS u = new UnidadeFatTomPrestRPS();
        u.setTomadorPrestadorRPS(salvar(t));
        u = salvar(u);
        // With entradaSaida 0, the debit comes from the model's own contaDebito and the credit
        // comes from the supplier account of the taker/provider.
        ModeloRPS saida = new ModeloRPS();
        saida.setEntradaSaida((short) 0);
        saida.setContaDebito(debito);
        saida = salvar(saida);
        UtilityPlanoConta pc = new UtilityPlanoConta();
        // Identifiers are compared rather than objects, so the check holds even if the utility
        // returns another instance of the same record.
        assertEquals(debito.getIdentificador(), pc.getPlanoContaDebitoRPS(saida, u).getIdentificador());
        assertEquals(fornecedor.getIdentificador(), pc.getPlanoContaCreditoRPS(saida, u).getIdentificador());
        // With entradaSaida 1 and no contaDebito on the model, the debit is expected to be the
        // taker/provider's client account.
        ModeloRPS entrada = new ModeloRPS();
        entrada.setEntradaSaida((short) 1);
        entrada = salvar(entrada);
        assertEquals(cliente.getIdentificador(), pc.getPlanoContaDebitoRPS(entrada, u).getIdentificador());
    }

    /**
     * Saves any entity through a DAO built from its runtime class and returns what simpleSave
     * returns, cast unchecked to the argument's type. The tests keep this returned object.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
