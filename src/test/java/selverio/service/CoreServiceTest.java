/*
 * Tests CoreService.execute, which runs a service method chosen by its name string and passes it a
 * CoreRequestContext. ServiceSavePessoa is a small subclass whose job saves a Pessoa and may then
 * throw. It is used to show that work done inside a job is kept when the job returns and discarded
 * when it throws ExceptionService. count queries Pessoa by name through executeSearch to check
 * which rows were kept.
 */
package selverio.service;

import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.HashMap;
import java.util.UUID;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class CoreServiceTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * A job that stores a Pessoa named by the request, then fails when asked to.
     */
    public static class ServiceSavePessoa extends CoreService {

        /**
         * execute finds this method through the string "savePessoa". The save happens before the
         * optional throw, so the failing call leaves no row only if execute undoes the save.
         */
        public Object savePessoa(CoreRequestContext request) throws Exception {
            Pessoa p = new Pessoa();
            p.setNome((String) request.getAttribute("nome"));
            new CoreGenericDAO(Pessoa.class).saveOrUpdate(p);
            if (request.getAttribute("falhar") != null) {
                throw new ExceptionService("falhou");
            }
            return p.getNome();
        }
    }

    @Test
    public void executeRunsTheNamedJobWithTheRequest() throws Exception {
        // The integrator service's executeAction gets an empty "hash" map and the operation
        // "sync"; in this setup it returns an empty string.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("hash", new HashMap()).setAttribute("operation", "sync");
        assertEquals("", CoreServiceFactory.getServiceIntegradorDados().execute(request, "executeAction"));
    }

    @Test(expected = ExceptionService.class)
    public void anUnknownJobIsRefused() throws Exception {
        // A name that matches no method makes execute throw ExceptionService instead of returning
        // a value.
        CoreServiceFactory.getServiceIntegradorDados().execute(CoreRequestContext.newInstance(), "semEssaTarefa");
    }

    @Test
    public void aJobCommitsWhenItReturnsAndRollsBackWhenItThrows() throws Exception {
        // Random names keep these rows apart from data left by other runs, so the counts of 1 and
        // 0 below are exact.
        String ok = UUID.randomUUID().toString();
        String failed = UUID.randomUUID().toString();
        assertEquals(ok, new ServiceSavePessoa().execute(CoreRequestContext.newInstance().setAttribute("nome", ok), "savePessoa"));
        try {
            new ServiceSavePessoa().execute(CoreRequestContext.newInstance().setAttribute("nome", failed).setAttribute("falhar", true), "savePessoa");
            fail();
        } catch (ExceptionService e) {
            // The job's own ExceptionService reaches the caller with its message "falhou".
            assertEquals("falhou", e.getMessage());
        }
        assertEquals(1, count(ok));
        assertEquals(0, count(failed));
    }

    /**
     * Builds an equality criterion on nome and returns how many Pessoa rows match.
     */
    private static int count(String nome) throws ExceptionService {
        BaseCriteria bc = BaseCriteria.create(Pessoa.class);
        bc.and().equal("nome", nome);
        return CoreService.executeSearch(bc).size();
    }
}
