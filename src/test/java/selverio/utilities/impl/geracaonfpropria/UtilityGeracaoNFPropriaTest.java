/*
 * Checks that a stock count generates own invoices. A surplus between initial and final quantity
 * becomes an item on a note with the entry nature, and a shortage goes on a second note. The test
 * saves a company, a client, a product and one fiscal model tying them together with both natures,
 * then runs generation inside a Spring transaction through gerar. Quantities are differences of
 * the counted amounts; values use the final average price of 4, and weights use the product's unit
 * weight of 2.
 */
package selverio.utilities.impl.geracaonfpropria;

import com.touchcomp.basementor.model.vo.ApuracidadeEstoque;
import com.touchcomp.basementor.model.vo.CategoriaPessoa;
import com.touchcomp.basementor.model.vo.CategoriaPessoaModFiscal;
import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ClienteFaturamento;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EmpresaModFiscal;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ItemApuracidadeEstoque;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalProduto;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NaturezaOperacaoModFiscal;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;
import com.touchcomp.basementor.model.vo.ProdutoModFiscal;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.List;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.tools.DateUtil;
import selverio.utilities.CoreUtilityFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class UtilityGeracaoNFPropriaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void contagemGeraNotaDeEntradaDasSobrasENotaDePerdaDasFaltas() throws Exception {
        UnidadeFederativa uf = salvar(new UnidadeFederativa());
        EmpresaDados dados = new EmpresaDados();
        dados.setFiltrarProdutosModeloFiscal((short) 1);
        dados.setGrupoEmpresa(salvar(new GrupoEmpresa()));
        Empresa empresa = new Empresa();
        empresa.setEmpresaDados(salvar(dados));
        // Company and client sit in the same UF, which is also the only UF listed on the fiscal
        // model.
        empresa.setPessoa(pessoa(uf, "11.222.333/0001-44"));
        empresa = salvar(empresa);
        Produto produto = new Produto();
        produto.setTipoProduto((short) 0);
        produto.setSubEspecie(salvar(new SubEspecie()));
        produto.setPlanoContaGerencial(salvar(new PlanoContaGerencial()));
        produto.setPesoUnitario(2.0);
        produto = salvar(produto);
        ClienteFaturamento fat = new ClienteFaturamento();
        fat.setCategoriaPessoa(salvar(new CategoriaPessoa()));
        Cliente cliente = new Cliente();
        cliente.setPessoa(pessoa(uf, "12.345.678/0001-90"));
        // The client and its billing data point at each other before the client is saved.
        cliente.setFaturamento(fat);
        fat.setCliente(cliente);
        UnidadeFatCliente u = new UnidadeFatCliente();
        u.setCliente(salvar(cliente));
        u.setEndereco(cliente.getPessoa().getEndereco());
        u = salvar(u);
        NaturezaOperacao entrada = natureza((short) 0);
        NaturezaOperacao saida = natureza((short) 1);
        // Registers one fiscal model covering this product, UF, company, the client's category and
        // both natures.
        modelo(produto, uf, empresa, fat.getCategoriaPessoa(), entrada, saida);
        ApuracidadeEstoque a = new ApuracidadeEstoque();
        a.setEmpresa(empresa);
        a.setUnidadeFatCliente(u);
        a.setNaturezaOperacaoEntrada(entrada);
        a.setNaturezaOperacaoSaida(saida);
        a.setDataApuracidadeEstoque(DateUtil.strToDate("31/05/2024"));
        // Going from 10 to 12.5 is a surplus of 2.5; going from 10 to 7.25 is a shortage of 2.75.
        a.getItensApuracidadeEstoque().add(item(a, produto, 10.0, 12.5));
        a.getItensApuracidadeEstoque().add(item(a, produto, 10.0, 7.25));
        a = salvar(a);
        List<NotaFiscalPropria> notas = gerar(a);
        // There is one note per direction. The first, with the entry nature, holds the surplus of
        // 2.5 at 2.5 × 4 = 10 and weighs 2.5 × 2 = 5; the second holds the shortage of 2.75.
        assertEquals(2, notas.size());
        assertEquals(entrada.getIdentificador(), notas.get(0).getNaturezaOperacao().getIdentificador());
        assertEquals(2.5, notas.get(0).getItensNotaPropria().get(0).getQuantidadeTotal(), 0.0001);
        assertEquals(10.0, notas.get(0).getItensNotaPropria().get(0).getVrProduto(), 0.001);
        assertEquals(Integer.valueOf(1), notas.get(0).getItensNotaPropria().get(0).getNumeroItem());
        assertEquals(5.0, notas.get(0).getPesoLiquido(), 0.001);
        assertEquals(2.75, notas.get(1).getItensNotaPropria().get(0).getQuantidadeTotal(), 0.0001);
        // A third, unsaved count line with a surplus of 1, for the same product but another grade.
        a.getItensApuracidadeEstoque().add(item(a, produto, 10.0, 11.0));
        notas = gerar(a);
        // The surpluses are expected in the first item as 2.5 + 1 = 3.5, worth 3.5 × 4 = 14.
        assertEquals(3.5, notas.get(0).getItensNotaPropria().get(0).getQuantidadeTotal(), 0.0001);
        assertEquals(14.0, notas.get(0).getItensNotaPropria().get(0).getVrProduto(), 0.001);
        // A new exit nature that the fiscal model does not list makes generation throw
        // ExceptionService.
        a.setNaturezaOperacaoSaida(natureza((short) 1));
        try {
            gerar(a);
            fail();
        } catch (ExceptionService e) {
        }
    }

    /**
     * Runs in a transaction, as the services that call it do.
     */
    private List<NotaFiscalPropria> gerar(ApuracidadeEstoque a) throws Exception {
        // Takes the transaction manager bean from the Spring context, so CoreStartup.start must
        // have run first.
        TransactionTemplate tx = new TransactionTemplate((PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager"));
        Object r = tx.execute(s -> {
            // The callback may not throw checked exceptions, so a failure is caught here and
            // returned as the result. The transaction is marked rollback-only, so nothing written
            // by the failed run is committed.
            try {
                return CoreUtilityFactory.getUtilityGeracaoNFPropria().gerarNotasAcuracidadeEstoque(a, new OpcoesFaturamento(), null, null, null);
            } catch (ExceptionService e) {
                s.setRollbackOnly();
                return e;
            }
        });
        // Back outside the transaction, a returned exception is rethrown so the test sees the
        // generation failure; any other result is the list of notes.
        if (r instanceof ExceptionService) {
            throw (ExceptionService) r;
        }
        return (List<NotaFiscalPropria>) r;
    }

    /**
     * Count line for a new grade of the product, with the given initial and final quantities and a
     * final average price of 4; each call saves its own ProdutoGrade and GradeCor.
     */
    private ItemApuracidadeEstoque item(ApuracidadeEstoque a, Produto p, Double inicial, Double fim) throws Exception {
        ProdutoGrade pg = new ProdutoGrade();
        pg.setProduto(p);
        GradeCor g = new GradeCor();
        g.setProdutoGrade(salvar(pg));
        ItemApuracidadeEstoque i = new ItemApuracidadeEstoque();
        i.setApuracidadeEstoque(a);
        i.setGradeCor(salvar(g));
        i.setQuantidadeInicial(inicial);
        i.setQuantidadeFinal(fim);
        i.setPrecoMedioFinal(4.0);
        return i;
    }

    /**
     * Active nature of operation with the given entry/exit flag; the test passes 0 for the one it
     * names entrada and 1 for saida.
     */
    private NaturezaOperacao natureza(Short entradaSaida) throws Exception {
        NaturezaOperacao n = new NaturezaOperacao();
        n.setAtivo((short) 1);
        n.setEntradaSaida(entradaSaida);
        return salvar(n);
    }

    /**
     * Person in the given UF with the given CNPJ and a fixed state registration; city, address and
     * complement are saved first.
     */
    private Pessoa pessoa(UnidadeFederativa uf, String cnpj) throws Exception {
        Cidade c = new Cidade();
        c.setUf(uf);
        Endereco e = new Endereco();
        e.setCidade(salvar(c));
        Complemento comp = new Complemento();
        comp.setCnpj(cnpj);
        comp.setInscEst("123.456.789");
        Pessoa p = new Pessoa();
        p.setEndereco(salvar(e));
        p.setComplemento(salvar(comp));
        return salvar(p);
    }

    /**
     * Builds one active fiscal model that lists the product through ModeloFiscalProduto and links
     * to the UF, the company, the category and each given nature. Both sides of each link are set
     * before the model is saved at the end.
     */
    private void modelo(Produto produto, UnidadeFederativa uf, Empresa empresa, CategoriaPessoa cat, NaturezaOperacao... naturezas) throws Exception {
        ModeloFiscalProduto mp = new ModeloFiscalProduto();
        ProdutoModFiscal pm = new ProdutoModFiscal();
        pm.setProduto(produto);
        pm.setModeloFiscalProduto(mp);
        mp.getProduto().add(pm);
        ModeloFiscal m = new ModeloFiscal();
        m.setModeloFiscalProduto(salvar(mp));
        m.setAtivo((short) 1);
        m.setSuframa((short) 0);
        m.setTipoInscricaoFederal((short) 0);
        m.setTipoInscricaoEstadual((short) 0);
        m.setMovimentacaoFisica((short) 1);
        m.getUnidadeFederativas().add(uf);
        EmpresaModFiscal e = new EmpresaModFiscal();
        e.setEmpresa(empresa);
        e.setModeloFiscal(m);
        m.getEmpresas().add(e);
        CategoriaPessoaModFiscal c = new CategoriaPessoaModFiscal();
        c.setCategoriaPessoa(cat);
        c.setModeloFiscal(m);
        m.getCategoriaPessoa().add(c);
        for (NaturezaOperacao nat : naturezas) {
            NaturezaOperacaoModFiscal n = new NaturezaOperacaoModFiscal();
            n.setNaturezaOperacao(nat);
            n.setModeloFiscal(m);
            m.getNaturezaOperacao().add(n);
        }
        salvar(m);
    }

    /**
     * Same save-and-cast helper as in the other tests: callers keep the returned instance.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
