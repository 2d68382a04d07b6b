/*
 * Exercises the service from getCoreServiceFolhaLeite through its SALVAR_LANCAMENTO_COOPERADO
 * operation against a started database. The first test saves a Pessoa, Cliente, Cooperado,
 * PlanoContaGerencial and EventoCooperado, puts an unsaved entry under "vo" and a fresh
 * OpcoesFinanceiras under "opcoes", and checks the first title the service returns. The second
 * test expects an empty entry to be refused with ExceptionService.
 */
package selverio.service.impl.folhaleite;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Cooperado;
import com.touchcomp.basementor.model.vo.EventoCooperado;
import com.touchcomp.basementor.model.vo.LancamentoEventoCooperado;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class CoreServiceFolhaLeiteTest {

    @BeforeClass
    public static void start() throws Exception {
        // Must run before any save or service call; @BeforeClass runs it once for the whole class.
        CoreStartup.start();
    }

    @Test
    public void lancamentoDoCooperadoSalvoComSeuTitulo() throws Exception {
        Pessoa p = new Pessoa();
        p.setNome("Cooperado");
        Cliente c = new Cliente();
        // Each related object is saved first and the returned instance is attached, so the chain
        // Pessoa, Cliente, Cooperado is built in dependency order.
        c.setPessoa(salvar(p));
        Cooperado coop = new Cooperado();
        coop.setCliente(salvar(c));
        EventoCooperado ev = new EventoCooperado();
        ev.setDescricao("Leite");
        // The final assertion expects debCred 0 on the title's first managerial entry, the same
        // value as this pagRec.
        ev.setPagRec((short) 0);
        ev.setPlanoContaGerencial(salvar(new PlanoContaGerencial()));
        LancamentoEventoCooperado vo = new LancamentoEventoCooperado();
        vo.setCooperado(salvar(coop));
        vo.setEventoCooperado(salvar(ev));
        vo.setValor(320.0);
        vo.setDataLancamento(DateUtil.strToDate("01/05/2024"));
        vo.setDataVencimento(DateUtil.strToDate("10/05/2024"));
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("vo", vo).setAttribute("opcoes", new OpcoesFinanceiras());
        vo = (LancamentoEventoCooperado) CoreServiceFactory.getCoreServiceFolhaLeite().execute(r, CoreServiceFolhaLeite.SALVAR_LANCAMENTO_COOPERADO);
        // A non-null identifier shows the title was persisted, not only built.
        assertNotNull(vo.getTitulos().get(0).getIdentificador());
        assertEquals(320.0, vo.getTitulos().get(0).getValor(), 0.001);
        // The expected text is the event description, a colon and a space, then the person's name:
        // "Leite" and "Cooperado".
        assertEquals("Leite: Cooperado", vo.getTitulos().get(0).getObservacao());
        assertEquals(Short.valueOf((short) 0), vo.getTitulos().get(0).getLancCtbGerencial().get(0).getDebCred());
    }

    @Test(expected = ExceptionService.class)
    public void lancamentoSemValorERecusado() throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("vo", new LancamentoEventoCooperado()).setAttribute("opcoes", new OpcoesFinanceiras());
        CoreServiceFactory.getCoreServiceFolhaLeite().execute(r, CoreServiceFolhaLeite.SALVAR_LANCAMENTO_COOPERADO);
    }

    /**
     * Unchecked cast; callers use the returned instance in place of the argument.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
