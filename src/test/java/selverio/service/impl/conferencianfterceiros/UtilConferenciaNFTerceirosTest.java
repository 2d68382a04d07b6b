/*
 * Drives UtilConferenciaNFTerceiros against a started database and checks how each kind of release
 * check changes a third-party note. The summary string from estado captures the note's
 * full-release flag, the provision of its title, the physical movement of its grade, its fiscal
 * books and its entry date. Each test builds and saves a fresh release with liberacao, sets checks
 * on it, and calls a util save method inside tx. It then compares estado with an expected summary.
 * The options from opcoes decide which release kinds count, and the class-wide accounting record
 * goes to every call.
 */
package selverio.service.impl.conferencianfterceiros;

import com.touchcomp.basementor.model.vo.Cfop;
import com.touchcomp.basementor.model.vo.ConferenciaNFTerceiros;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.GradeItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.InfPagamentoNfTerceiros;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceiros;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosFinanceiro;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosFiscal;
import com.touchcomp.basementor.model.vo.LiberacaoNFTerceirosQualidade;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesCompraSuprimentos;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.Collections;
import java.util.concurrent.Callable;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.Assert.assertEquals;

public class UtilConferenciaNFTerceirosTest {

    /**
     * Accounting settings saved once in start with lancNotaTerceiros set to 1, then passed
     * unchanged to every util call in every test.
     */
    private static EmpresaContabilidade contabilidade;

    @BeforeClass
    public static void start() throws Exception {
        // The database and application context must be up before any save or bean lookup, so
        // startup comes first.
        CoreStartup.start();
        contabilidade = new EmpresaContabilidade();
        contabilidade.setLancNotaTerceiros((short) 1);
        contabilidade = save(contabilidade);
    }

    private static <T> T save(T vo) throws Exception {
        // Saves through a DAO built for the object's runtime class and returns the instance the
        // save hands back, cast without a check to the caller's type.
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    private static <T> T tx(Callable<T> work) {
        // The Spring transaction manager is looked up by bean name on each call.
        PlatformTransactionManager manager = (PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager");
        // TransactionTemplate rolls back when the callback throws an unchecked exception, so
        // wrapping a checked failure in IllegalStateException both undoes the work and fails the
        // test.
        return new TransactionTemplate(manager).execute(s -> {
            try {
                return work.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Stock and fiscal releases are active, financial and quality are off, and the entry date is
     * rewritten on release. The argument says whether only the selected releases count: 0 in the
     * first test, 1 in the second.
     */
    private static OpcoesCompraSuprimentos opcoes(short somenteSelecionadas) {
        OpcoesCompraSuprimentos op = new OpcoesCompraSuprimentos();
        op.setLiberacaoEstoque((short) 1);
        op.setLiberacaoFiscal((short) 1);
        op.setLiberacaoFinanceiro((short) 0);
        op.setLiberacaoQualidade((short) 0);
        op.setUtilizarSomenteLibSel(somenteSelecionadas);
        op.setAtualizarDataNFLiberacao((short) 1);
        return op;
    }

    /**
     * Builds one note with one item whose fiscal model has movimentacaoFisica 1, and a book line
     * with CFOP code 1102, total 100.0 and IPI 5.0. The item has one grade of 5.0 units not yet
     * moved, and the note has one payment with one title not in provision. The entry date starts
     * at a fixed past day so estado can tell whether a release rewrote it.
     */
    private static LiberacaoNFTerceiros liberacao() throws Exception {
        ModeloFiscal mf = new ModeloFiscal();
        mf.setMovimentacaoFisica((short) 1);
        Cfop cfop = new Cfop();
        cfop.setCodigo("1102");
        ItemNotaLivroFiscal l = new ItemNotaLivroFiscal();
        // CFOP, fiscal model, book line and company are saved before being linked. The item,
        // grade, payment and title are only put in the note's collections before the note itself
        // is saved.
        l.setCfop(save(cfop));
        l.setValorTotal(100.0);
        l.setVrIpiIndustria(5.0);
        NotaFiscalTerceiros nota = new NotaFiscalTerceiros();
        nota.setEmpresa(save(new Empresa()));
        nota.setDataEntrada(DateUtil.strToDate("01/01/2024"));
        ItemNotaTerceiros item = new ItemNotaTerceiros();
        item.setNotaFiscalTerceiros(nota);
        item.setModeloFiscal(save(mf));
        item.setItemNotaLivroFiscal(save(l));
        GradeItemNotaTerceiros g = new GradeItemNotaTerceiros();
        g.setItemNotaTerceiros(item);
        g.setQuantidade(5.0);
        g.setMovimentacaoFisica((short) 0);
        item.getGrade().add(g);
        nota.getItemNotaTerceiros().add(item);
        InfPagamentoNfTerceiros inf = new InfPagamentoNfTerceiros();
        inf.setNotaFiscalTerceiros(nota);
        Titulo t = new Titulo();
        t.setInfPagamentoNfTerceiros(inf);
        t.setProvisao((short) 0);
        inf.getTitulos().add(t);
        nota.getInfPagamentoNfTerceiros().add(inf);
        LiberacaoNFTerceiros lib = new LiberacaoNFTerceiros();
        lib.setNotaTerceiros(save(nota));
        return save(lib);
    }

    /**
     * Full release, titles' provision, stock movement, fiscal books and entry date of the note.
     */
    private static String estado(LiberacaoNFTerceiros lib) throws Exception {
        // Reloads the release by identifier inside a transaction, so the summary reflects stored
        // state, not the objects the test holds. "1 tit 1 mov 1 livros 1102 100.0 5.0 hoje" reads
        // as: full release 1, title provision 1, grade movement 1, and the first book's CFOP,
        // total and IPI. "hoje" means the entry date formats the same as today. With no books "-"
        // is printed, and a flag never set prints as null.
        return tx(() -> {
            LiberacaoNFTerceiros l = (LiberacaoNFTerceiros) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(LiberacaoNFTerceiros.class), lib.getIdentificador());
            NotaFiscalTerceiros n = l.getNotaTerceiros();
            return l.getConferidaTotalmente() + " tit " + n.getInfPagamentoNfTerceiros().get(0).getTitulos().get(0).getProvisao()
                    + " mov " + n.getItemNotaTerceiros().get(0).getGrade().get(0).getMovimentacaoFisica()
                    + " livros " + (n.getLivrosFiscais().isEmpty() ? "-" : n.getLivrosFiscais().get(0).getCfop().getCodigo() + " " + n.getLivrosFiscais().get(0).getValorTotal()
                    + " " + n.getLivrosFiscais().get(0).getVrIpiIndustria()) + " " + (DateUtil.dateToStr(n.getDataEntrada()).equals(DateUtil.dateToStr(new java.util.Date())) ? "hoje" : DateUtil.dateToStr(n.getDataEntrada()));
        });
    }

    /**
     * Walks one note through four steps with non-selective options. First stock is checked alone,
     * then fiscal is attached and checked. Next comes an unattached financial check set to 0, and
     * last stock, fiscal and quality are all set to 0.
     */
    @Test
    public void liberaANotaQuandoTodasAsLiberacoesAtivasForemConferidasEDesfazAoDesmarcar() throws Exception {
        LiberacaoNFTerceiros lib = liberacao();
        OpcoesCompraSuprimentos op = opcoes((short) 0);
        UtilConferenciaNFTerceiros util = new UtilConferenciaNFTerceiros();
        ConferenciaNFTerceiros conf = new ConferenciaNFTerceiros();
        conf.setLiberacaoNota(lib);
        conf.setConferida((short) 1);
        conf.setLiberarConferencia((short) 0);
        lib.setLiberacaoEstoque(save(conf));
        LiberacaoNFTerceirosFiscal fiscal = new LiberacaoNFTerceirosFiscal();
        fiscal.setLiberacaoNota(lib);
        fiscal.setConferida((short) 1);
        // The fiscal check is saved but not yet set on the release, so the first call sees only
        // the stock check among the active kinds.
        LiberacaoNFTerceirosFiscal fiscalSalva = save(fiscal);
        save(lib);
        tx(() -> util.salvaConferenciaNFTerceiros(lib.getLiberacaoEstoque(), op, contabilidade));
        // Nothing changes yet: the full flag stays null, there are no books and the entry date
        // keeps its original value.
        assertEquals("null tit 0 mov 0 livros - 01/01/2024", estado(lib));

        lib.setLiberacaoFiscal(fiscalSalva);
        save(lib);
        tx(() -> util.salvaLiberacaoFiscalNFTerceiros(fiscalSalva, op, contabilidade));
        // With both active kinds checked the release is full. Title provision and grade movement
        // go to 1, a book line copies the CFOP, total and IPI of the item's book entry, and the
        // entry date becomes today because opcoes turns on atualizarDataNFLiberacao.
        assertEquals("1 tit 1 mov 1 livros 1102 100.0 5.0 hoje", estado(lib));

        LiberacaoNFTerceirosFinanceiro fin = new LiberacaoNFTerceirosFinanceiro();
        fin.setLiberacaoNota(lib);
        fin.setConferida((short) 0);
        tx(() -> util.salvaLiberacaoFinanceiraNFTerceiros(fin, op, contabilidade));
        // An unchecked financial release, though off in the options and not attached, is expected
        // to drop the full flag and the title provision to 0 while the movement and books stay.
        assertEquals("0 tit 0 mov 1 livros 1102 100.0 5.0 hoje", estado(lib));

        lib.getLiberacaoEstoque().setConferida((short) 0);
        tx(() -> util.salvaConferenciaNFTerceiros(lib.getLiberacaoEstoque(), op, contabilidade));
        fiscalSalva.setConferida((short) 0);
        tx(() -> util.salvaLiberacaoFiscalNFTerceiros(fiscalSalva, op, contabilidade));
        LiberacaoNFTerceirosQualidade q = new LiberacaoNFTerceirosQualidade();
        q.setLiberacaoNota(lib);
        q.setConferida((short) 0);
        tx(() -> util.salvaLiberacaoQualidadeNFTerceiros(q, op, contabilidade));
        // Once every check is 0 the movement and the books are undone as well, but the entry date
        // stays today.
        assertEquals("0 tit 0 mov 0 livros - hoje", estado(lib));
    }

    @Test
    public void somenteAsLiberacoesSelecionadasMudamANota() throws Exception {
        LiberacaoNFTerceiros lib = liberacao();
        LiberacaoNFTerceirosFiscal fiscal = new LiberacaoNFTerceirosFiscal();
        fiscal.setLiberacaoNota(lib);
        fiscal.setConferida((short) 1);
        lib.setLiberacaoFiscal(save(fiscal));
        save(lib);
        // Selective options with stock switched off, so the fiscal check set on the release is the
        // only active kind this call is judged by.
        OpcoesCompraSuprimentos op = opcoes((short) 1);
        op.setLiberacaoEstoque((short) 0);
        tx(() -> new UtilConferenciaNFTerceiros().salvaLiberacaoFiscalNFTerceiros(lib.getLiberacaoFiscal(), op, contabilidade));
        // Only the fiscal release is selected: the books are made, titles and stock stay as they were.
        assertEquals("1 tit 0 mov 0 livros 1102 100.0 5.0 hoje", estado(lib));
    }

    /**
     * Saves three grades of 0.1, 0.2 and 0.3 units, then reverses them in memory before validating
     * inside a transaction. There is no assertion: the test passes only if
     * validarQtdeItensNFTerceirosConferida throws nothing.
     */
    @Test
    public void aQuantidadeConferidaNaoDependeDaOrdemDasGrades() throws Exception {
        NotaFiscalTerceiros nota = new NotaFiscalTerceiros();
        ItemNotaTerceiros item = new ItemNotaTerceiros();
        item.setNotaFiscalTerceiros(nota);
        for (double q : new double[]{0.1, 0.2, 0.3}) {
            GradeItemNotaTerceiros g = new GradeItemNotaTerceiros();
            g.setItemNotaTerceiros(item);
            g.setQuantidade(q);
            item.getGrade().add(g);
        }
        nota.getItemNotaTerceiros().add(item);
        NotaFiscalTerceiros salva = save(nota);
        // In memory 0.3 + 0.2 + 0.1 gives 0.6; in the order they were saved, 0.6000000000000001.
        Collections.reverse(salva.getItemNotaTerceiros().get(0).getGrade());
        tx(() -> {
            // The null return only satisfies the Callable that tx expects.
            new UtilConferenciaNFTerceiros().validarQtdeItensNFTerceirosConferida(salva);
            return null;
        });
    }
}
