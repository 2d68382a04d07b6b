/*
 * Checks the lookup of a payroll financial parametrization by cost centre, collaborator type and
 * payroll type, which must match exactly one row. With no row, or with two rows, the service
 * refuses, and the test compares the message carried by the exception's cause.
 */
package selverio.service.impl.parametrizacaofinanceirafolha;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.ParametrizacaoFinanceiraFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoColaborador;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceParametrizacaoFinanceiraFolhaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Runs the lookup expecting an ExceptionService and returns its cause's message. If the call
     * succeeds, fail() throws an AssertionError, which this catch does not take, so the final
     * return is not reached.
     */
    private static String refusal(CoreRequestContext r) throws Exception {
        try {
            CoreServiceFactory.getServiceParametrizacaoFinanceiraFolha().execute(r, ServiceParametrizacaoFinanceiraFolha.FIND_PARAM_FINANC_FOLHA);
            fail();
        } catch (ExceptionService e) {
            return e.getCause().getMessage();
        }
        return null;
    }

    @Test
    public void findsTheOnlyParametrizationOfTheCostCentreCollaboratorTypeAndSheet() throws Exception {
        CentroCusto cc = new CentroCusto();
        cc.setNome("Fabrica");
        TipoColaborador tipo = new TipoColaborador();
        tipo.setDescricao("Empregado");
        TipoCalculo folha = tipoCalculo((short) 0);
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("centroCusto", save(cc)).setAttribute("tipoColaborador", save(tipo)).setAttribute("tipoFolha", folha);
        // With no row stored yet, the refusal names the cost centre, the collaborator type and the
        // payroll type.
        assertEquals("NÃO EXISTE PARAMETRIZAÇÃO FINANCEIRA PARA: \nCentro de custo: Fabrica\nEvento : Tipo de colaborador: Empregado\nTipo de Folha: Folha 0", refusal(r));
        ParametrizacaoFinanceiraFolha p = new ParametrizacaoFinanceiraFolha();
        p.setCentroCusto((CentroCusto) r.getAttribute("centroCusto"));
        p.setTipoColaborador((TipoColaborador) r.getAttribute("tipoColaborador"));
        p.setTipoCalculo(folha);
        ParametrizacaoFinanceiraFolha unica = save(p);
        assertEquals(unica.getIdentificador(), ((ParametrizacaoFinanceiraFolha) CoreServiceFactory.getServiceParametrizacaoFinanceiraFolha()
                .execute(r, ServiceParametrizacaoFinanceiraFolha.FIND_PARAM_FINANC_FOLHA)).getIdentificador());
        // Clearing the identifier makes the next save store a second row with the same three keys.
        p.setIdentificador(null);
        ParametrizacaoFinanceiraFolha outra = save(p);
        // With two matches, the message lists both identifiers in the order they were saved, each
        // followed by a semicolon.
        assertEquals("EXISTE MAIS DE UMA PARAMETRIZAÇÃO FINANCEIRA PARA: \nCentro de custo: Fabrica\nEvento : Tipo de colaborador: Empregado\nTipo de Folha: Folha 0\nIdentificadores:  "
                + unica.getIdentificador() + "; " + outra.getIdentificador() + ";", refusal(r));
    }
}
