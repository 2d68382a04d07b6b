/*
 * Checks the cooperado surplus calculation against a real database. Each test saves a fresh
 * Empresa, builds cooperados and fiscal notes dated inside January 2025, then runs the service job
 * that turns a surplus amount into one ItemDistribuicaoSobraCooperado per cooperado. The static
 * helpers share the empresa and the two SituacaoDocumento records that novaEmpresa sets, so
 * novaEmpresa must run before any note is built. Each test then compares the net sales of every
 * cooperado, its share of the total and the amount that share gives.
 */
package selverio.service.impl.distribuicaosobracooperado;

import com.touchcomp.basementor.model.vo.Cfop;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Cooperado;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.ItemDistribuicaoSobraCooperado;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceDistribuicaoSobraCooperadoTest {

    /**
     * Falls inside the range calcular asks for (01/01/2025 to 31/01/2025), so every note the tests
     * build is in the period.
     */
    private static final Date DIA = DateUtil.strToDate("15/01/2025");
    /**
     * Set again by novaEmpresa in each test and read by notaPropria and calcular. Since calcular
     * passes it to the service, notes saved by the other test do not enter the expected counts.
     */
    private static Empresa empresa;
    private static SituacaoDocumento regular;
    private static SituacaoDocumento cancelada;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves through a DAO built for the object's runtime class and casts the returned object back
     * to the caller's type. Callers keep the returned instance, not the one passed in.
     */
    private static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    private static SituacaoDocumento situacao(String codigo) throws Exception {
        SituacaoDocumento s = new SituacaoDocumento();
        s.setCodigo(codigo);
        return save(s);
    }

    /**
     * Builds a saved fiscal-book line of valor whose CFOP has exactly one of its two flags on when
     * devolucao is 0 or 1. Devolucao 0 gives receita 1 and devolucao 0; devolucao 1 gives receita
     * 0 and devolucao 1.
     */
    private static ItemNotaLivroFiscal livro(double valor, short devolucao) throws Exception {
        Cfop cfop = new Cfop();
        cfop.setCfopDevolucaoVenda(devolucao);
        cfop.setCfopReceitaVenda((short) (1 - devolucao));
        ItemNotaLivroFiscal l = new ItemNotaLivroFiscal();
        l.setCfop(save(cfop));
        l.setValorTotal(valor);
        return save(l);
    }

    private static NaturezaOperacao natureza(short entradaSaida) throws Exception {
        NaturezaOperacao n = new NaturezaOperacao();
        n.setEntradaSaida(entradaSaida);
        return save(n);
    }

    /**
     * Chains Pessoa, Cliente and Cooperado, saving each before the object that points to it. It
     * returns the Pessoa so notes can be issued to it, and notaPropria finds the Cliente again
     * through that Pessoa.
     */
    private static Pessoa cooperado() throws Exception {
        Cliente cliente = new Cliente();
        cliente.setPessoa(save(new Pessoa()));
        Cooperado c = new Cooperado();
        c.setCliente(save(cliente));
        save(c);
        return cliente.getPessoa();
    }

    /**
     * Saves one own note of the empresa dated DIA with the given natureza and situacao and a
     * billing unit for the cooperado's cliente. It also saves one item whose fiscal-book line
     * carries valor and the devolucao flag.
     */
    private static void notaPropria(Pessoa pessoa, short entradaSaida, double valor, short devolucao, SituacaoDocumento situacao) throws Exception {
        // Looks the Cliente up by its pessoa as a unique result. This relies on the Pessoa having
        // a single Cliente, as cooperado builds it.
        Cliente cliente = (Cliente) CoreService.simpleFindByCriteriaUniqueResult(new CoreGenericDAO(Cliente.class), "pessoa", pessoa, 0);
        UnidadeFatCliente unidade = new UnidadeFatCliente();
        unidade.setCliente(cliente);
        NotaFiscalPropria nota = new NotaFiscalPropria();
        nota.setEmpresa(empresa);
        nota.setDataEmissaoNota(DIA);
        nota.setNaturezaOperacao(natureza(entradaSaida));
        nota.setSituacaoDocumento(situacao);
        nota.setUnidadeFatCliente(save(unidade));
        ItemNotaFiscalPropria item = new ItemNotaFiscalPropria();
        item.setNotaFiscalPropria(save(nota));
        item.setItemNotaLivroFiscal(livro(valor, devolucao));
        save(item);
    }

    /**
     * Runs the calculation job for the current empresa over January 2025, with valor as the amount
     * to share, and returns the list the job produces.
     */
    private static List<ItemDistribuicaoSobraCooperado> calcular(double valor) throws Exception {
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("dataInicial", DateUtil.strToDate("01/01/2025"))
                .setAttribute("dataFinal", DateUtil.strToDate("31/01/2025")).setAttribute("valorDistribuicao", valor);
        return (List<ItemDistribuicaoSobraCooperado>) CoreServiceFactory.getServiceDistribuicaoSobraCooperado()
                .execute(request, ServiceDistribuicaoSobraCooperado.CALCULAR_VALORES_DISTRIBUICAO_SOBRA);
    }

    /**
     * Must be the first call of each test. It gives the test its own Empresa and the two
     * situations notaPropria uses.
     */
    private static void novaEmpresa() throws Exception {
        empresa = save(new Empresa());
        regular = situacao("00");
        cancelada = situacao("02");
    }

    @Test
    public void sharesTheSurplusByTheNetSalesOfEachCooperado() throws Exception {
        novaEmpresa();
        Pessoa a = cooperado();
        Pessoa b = cooperado();
        // Cooperado a has a regular sale of 300. The 1000 note is under the cancelada situation
        // and the test expects it left out, so a ends with sales and total of 300.
        notaPropria(a, (short) 1, 300.0, (short) 0, regular);
        notaPropria(a, (short) 1, 1000.0, (short) 0, cancelada);
        // Cooperado b has a sale of 150, plus a note of 30 with natureza 2 and the return flag on
        // its CFOP.
        notaPropria(b, (short) 1, 150.0, (short) 0, regular);
        notaPropria(b, (short) 2, 30.0, (short) 1, regular);
        // Also for b: a third-party note, with b as supplier, whose item has the return flag and
        // 40. This brings b's returns to 30 + 40 = 70 and its net to 150 − 70 = 80.
        Fornecedor fornecedor = new Fornecedor();
        fornecedor.setPessoa(b);
        UnidadeFatFornecedor unidade = new UnidadeFatFornecedor();
        unidade.setFornecedor(save(fornecedor));
        NotaFiscalTerceiros nota = new NotaFiscalTerceiros();
        nota.setEmpresa(empresa);
        nota.setDataEntrada(DIA);
        nota.setSituacaoDocumento(regular);
        nota.setUnidadeFatFornecedor(save(unidade));
        ItemNotaTerceiros item = new ItemNotaTerceiros();
        item.setNotaFiscalTerceiros(save(nota));
        item.setNaturezaOperacao(natureza((short) 0));
        item.setItemNotaLivroFiscal(livro(40.0, (short) 1));
        save(item);

        List<ItemDistribuicaoSobraCooperado> itens = calcular(100.0);
        assertEquals(2, itens.size());
        // The list order is not relied on here: a is the item with sales of 300 and b is the other
        // one.
        ItemDistribuicaoSobraCooperado itemA = itens.get(0).getValorVenda() == 300.0 ? itens.get(0) : itens.get(1);
        ItemDistribuicaoSobraCooperado itemB = itens.get(0) == itemA ? itens.get(1) : itens.get(0);
        assertEquals(a.getIdentificador(), itemA.getCooperado().getCliente().getPessoa().getIdentificador());
        assertEquals(300.0, itemA.getValorTotal(), 0);
        assertEquals(150.0, itemB.getValorVenda(), 0);
        assertEquals(70.0, itemB.getValorDevolucao(), 0);
        assertEquals(80.0, itemB.getValorTotal(), 0);
        // Shares follow net totals over 300 + 80 = 380. For a, 300 / 380 = 0.78947368..., which is
        // expected as 78.947368 percent, kept to six decimals. Its amount is 100 × 300 / 380 =
        // 78.947... rounded to 78.95.
        assertEquals(78.947368, itemA.getPercDistribuicao(), 0);
        assertEquals(78.95, itemA.getValorDistribuicao(), 0);
        // For b, 100 × 80 / 380 = 21.0526... gives 21.05, which also equals 100 − 78.95, so the
        // two amounts add up to the whole surplus.
        assertEquals(21.05, itemB.getValorDistribuicao(), 0);
    }

    @Test
    public void theLastCooperadoTakesTheRoundingDifference() throws Exception {
        novaEmpresa();
        // Three cooperados with one sale of 100 each, so each should get a third of the surplus of
        // 100.
        for (int i = 0; i < 3; i++) {
            notaPropria(cooperado(), (short) 1, 100.0, (short) 0, regular);
        }
        List<ItemDistribuicaoSobraCooperado> itens = calcular(100.0);
        // 100 / 3 = 33.333... rounds to 33.33 for the first two items. This test relies on the
        // order of the returned list.
        assertEquals(33.33, itens.get(0).getValorDistribuicao(), 0);
        assertEquals(33.33, itens.get(1).getValorDistribuicao(), 0);
        // The last item takes what is left: 100 − 33.33 − 33.33 = 33.34, so the three amounts sum
        // to exactly 100.
        assertEquals(33.34, itens.get(2).getValorDistribuicao(), 1e-9);
    }
}
