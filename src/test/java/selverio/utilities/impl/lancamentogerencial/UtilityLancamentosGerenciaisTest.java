/*
 * Checks how managerial accounting entries are spread. Supplier-invoice items are split across
 * titles, a title is settled, own-invoice items carry freight not highlighted, and a bank movement
 * gets its entry. Entries land in the list of each title, settlement or movement, and the tests
 * read that list straight after the call. Titles and account plans are saved first; items stay
 * unsaved.
 */
package selverio.utilities.impl.lancamentogerencial;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;

public class UtilityLancamentosGerenciaisTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void lancamentosDosTitulosNaProporcaoDasContasELiquidacao() throws Exception {
        PlanoContaGerencial a = salvar(new PlanoContaGerencial());
        PlanoContaGerencial b = salvar(new PlanoContaGerencial());
        // Titles of 600 and 400 face items of 300 and 700 in accounts a and b, so the item shares
        // are 30% and 70% of 1000.
        Titulo t1 = titulo(600.0);
        Titulo t2 = titulo(400.0);
        UtilityLancamentosGerenciais u = new UtilityLancamentosGerenciais();
        u.criarLancamentosCTBGerencial(Arrays.asList(item(a, 300.0), item(b, 700.0)), Arrays.asList(t1, t2), null);
        // The first title gets one entry per account: 600 × 300 / 1000 = 180 for a, and 420 for b,
        // adding back to 600.
        assertEquals(2, t1.getLancCtbGerencial().size());
        assertEquals(600.0, t1.getLancCtbGerencial().stream().mapToDouble(LancamentoCtbGerencial::getValor).sum(), 0.001);
        assertEquals(180.0, t1.getLancCtbGerencial().stream().filter(l -> l.getPlanoContaGerencial() == a).findFirst().get().getValor(), 0.001);
        // Entries made from these titles come out with debCred 1.
        assertEquals(Short.valueOf((short) 1), t1.getLancCtbGerencial().get(0).getDebCred());
        GrupoDeBaixa g = new GrupoDeBaixa();
        g.setDataLiquidacao(new Date());
        GrupoDeBaixaFormas f = new GrupoDeBaixaFormas();
        f.setGrupoDeBaixa(g);
        BaixaTitulo bx = new BaixaTitulo();
        bx.setTitulo(t1);
        bx.setValor(300.0);
        f.getBaixaTitulo().add(bx);
        // Settling 300 of the first title must produce entries that sum to the amount paid, not to
        // the title value, each marked with provRealizado 1.
        u.criarLancamentosCTBGerencialLiquidacao(f);
        assertEquals(300.0, bx.getLancCtbGerencial().stream().mapToDouble(LancamentoCtbGerencial::getValor).sum(), 0.001);
        assertEquals(Short.valueOf((short) 1), bx.getLancCtbGerencial().get(0).getProvRealizado());
    }

    @Test
    public void notaPropriaComFreteNaoDestacadoFechaOValorDeCadaTitulo() throws Exception {
        // Two items of 300 and 700, each with 30 of freight not highlighted, face titles of 600
        // and 400, with an extra saved account passed alongside. Each title's entries must still
        // sum exactly to that title's value.
        Titulo t1 = titulo(600.0);
        Titulo t2 = titulo(400.0);
        ItemNotaFiscalPropria i1 = itemPropria(salvar(new PlanoContaGerencial()), 300.0, 30.0);
        ItemNotaFiscalPropria i2 = itemPropria(salvar(new PlanoContaGerencial()), 700.0, 30.0);
        new UtilityLancamentosGerenciais().criarLancamentosCTBGerencialNotaPropria(Arrays.asList(i1, i2), Arrays.asList(t1, t2), null, null,
                salvar(new PlanoContaGerencial()), null, null, null);
        assertEquals(600.0, t1.getLancCtbGerencial().stream().mapToDouble(LancamentoCtbGerencial::getValor).sum(), 0.001);
        assertEquals(400.0, t2.getLancCtbGerencial().stream().mapToDouble(LancamentoCtbGerencial::getValor).sum(), 0.001);
    }

    @Test
    public void movimentoBancarioComContaGerencialGeraUmLancamento() throws Exception {
        MovimentoBancario m = new MovimentoBancario();
        m.setValor(50.0);
        m.setDebCred((short) 0);
        m.setHistorico("Tarifa");
        m.setDataLancamento(new Date());
        UtilityLancamentosGerenciais u = new UtilityLancamentosGerenciais();
        // With no managerial account on the movement, no entry is created.
        u.criarLancamentosCTBGerencialMovFinanceiro(m);
        assertEquals(0, m.getLancCtbGerencial().size());
        m.setPlanoContaGerencial(salvar(new PlanoContaGerencial()));
        // Once an account is set, a single entry copies the movement's value and history.
        u.criarLancamentosCTBGerencialMovFinanceiro(m);
        assertEquals(50.0, m.getLancCtbGerencial().get(0).getValor(), 0.001);
        assertEquals("Tarifa", m.getLancCtbGerencial().get(0).getHistorico());
    }

    /**
     * Builds an unsaved supplier item whose fiscal-book line holds the total that sets its share.
     */
    private ItemNotaTerceiros item(PlanoContaGerencial pc, Double valor) {
        ItemNotaTerceiros i = new ItemNotaTerceiros();
        i.setPlanoContaGerencial(pc);
        i.setItemNotaLivroFiscal(new ItemNotaLivroFiscal());
        i.getItemNotaLivroFiscal().setValorTotal(valor);
        return i;
    }

    /**
     * Same as item, plus freight not highlighted on the item.
     */
    private ItemNotaFiscalPropria itemPropria(PlanoContaGerencial pc, Double valor, Double freteNaoDest) {
        ItemNotaFiscalPropria i = new ItemNotaFiscalPropria();
        i.setPlanoContaGerencial(pc);
        i.setItemNotaLivroFiscal(new ItemNotaLivroFiscal());
        i.getItemNotaLivroFiscal().setValorTotal(valor);
        i.setVrFreteNaoDest(freteNaoDest);
        return i;
    }

    /**
     * Saves a named person first so the title references a persisted one, then saves the title
     * with pagRec, provisao and installment number set to 1.
     */
    private Titulo titulo(Double valor) throws Exception {
        Pessoa p = new Pessoa();
        p.setNome("Cliente");
        Titulo t = new Titulo();
        t.setPessoa(salvar(p));
        t.setValor(valor);
        t.setPagRec((short) 1);
        t.setProvisao((short) 1);
        t.setNumParcTituloEstnota((short) 1);
        return salvar(t);
    }

    /**
     * Generic save by runtime class; the cast is unchecked, and the returned instance replaces the
     * argument.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
