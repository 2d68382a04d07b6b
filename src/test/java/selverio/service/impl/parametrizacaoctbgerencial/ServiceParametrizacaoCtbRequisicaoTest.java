/*
 * Tests the accounting parametrization of requisitions by company group, requisition nature and
 * product. The static group, nature, product and two saved parametrizations are created once and
 * shared by every test. run fills the group and product by default and lets each call add or
 * override attributes. The tests cover precedence of a product match over a sub-species match, the
 * wrapped not-found error, listing of all parametrizations and natures, and the product-existence
 * check.
 */
package selverio.service.impl.parametrizacaoctbgerencial;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.NaturezaRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbProduto;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbSubEspecie;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionParametrizacaoCtbRequisicaoNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceParametrizacaoCtbRequisicaoTest {

    /**
     * Shared by all tests. Tests only save new rows and never change these, so the order in which
     * they run does not matter.
     */
    private static GrupoEmpresa grupo;
    private static NaturezaRequisicao natureza;
    private static Produto produto;
    private static ParametrizacaoCtbRequisicao porProduto;
    private static ParametrizacaoCtbRequisicao porSubEspecie;

    /**
     * One parametrization lists the product, another the product's sub-especie, both for the same
     * group and nature.
     */
    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        grupo = save(new GrupoEmpresa());
        natureza = new NaturezaRequisicao();
        natureza.setDescricao("Consumo");
        natureza = save(natureza);
        produto = new Produto();
        produto.setNome("Parafuso");
        produto.setSubEspecie(save(new SubEspecie()));
        produto = save(produto);
        porProduto = save(param(natureza, produto, null));
        porSubEspecie = save(param(natureza, null, produto.getSubEspecie()));
    }

    /**
     * Builds an unsaved parametrization for the shared group. A non-null product gets a product
     * entry and otherwise the sub-species gets an entry, never both. Both entries link back to the
     * parent.
     */
    private static ParametrizacaoCtbRequisicao param(NaturezaRequisicao nat, Produto prod, SubEspecie sub) {
        ParametrizacaoCtbRequisicao p = new ParametrizacaoCtbRequisicao();
        p.setGrupoEmpresa(grupo);
        p.setNaturezaRequisicao(nat);
        if (prod != null) {
            ParametrizacaoCtbProduto pp = new ParametrizacaoCtbProduto();
            pp.setProduto(prod);
            pp.setParametrizacaoCtbRequisicao(p);
            p.getParametrizacaoCtbProduto().add(pp);
        } else {
            ParametrizacaoCtbSubEspecie ps = new ParametrizacaoCtbSubEspecie();
            ps.setSubEspecie(sub);
            ps.setParametrizacaoCtbRequisicao(p);
            p.getParametrizacaoCtbEspecie().add(ps);
        }
        return p;
    }

    /**
     * Extra arguments are read as name and value pairs applied after the defaults, so a pair can
     * override grupoEmpresa or produto. An odd count makes the last read run past the end of the
     * array.
     */
    private static Object run(String metodo, Object... atributos) throws ExceptionService {
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("grupoEmpresa", grupo).setAttribute("produto", produto);
        for (int i = 0; i < atributos.length; i += 2) {
            r.setAttribute((String) atributos[i], atributos[i + 1]);
        }
        return CoreServiceFactory.getServiceParametrizacaoCtbRequisicao().execute(r, metodo);
    }

    @Test
    public void theProductMatchWinsOverTheSubEspecie() throws Exception {
        String find = ServiceParametrizacaoCtbRequisicao.FIND_PARAMETRIZACAO_CTB_REQUISICAO;
        // The product is listed directly by porProduto and through its sub-species by
        // porSubEspecie. The direct listing wins.
        assertEquals(porProduto.getIdentificador(), ((ParametrizacaoCtbRequisicao) run(find, "naturezaRequisicao", natureza)).getIdentificador());
        Produto outro = new Produto();
        outro.setSubEspecie(produto.getSubEspecie());
        // Another product with the same sub-species matches only through the sub-species, so
        // porSubEspecie is returned.
        assertEquals(porSubEspecie.getIdentificador(), ((ParametrizacaoCtbRequisicao) run(find, "naturezaRequisicao", natureza, "produto", save(outro))).getIdentificador());
        ParametrizacaoCtbRequisicao doProduto = param(natureza, produto, null);
        // The sub-species entry comes first in the list, so the product match is preferred
        // regardless of list order. The list's own instance is returned.
        List lista = Arrays.asList(param(natureza, null, produto.getSubEspecie()), doProduto);
        assertSame(doProduto, run(find, "naturezaRequisicao", natureza, "parametrizacoes", lista));
    }

    @Test
    public void refusesANatureWithoutParametrization() throws Exception {
        NaturezaRequisicao outra = new NaturezaRequisicao();
        outra.setDescricao("Venda");
        outra = save(outra);
        try {
            // No parametrization has the nature "Venda", so the lookup fails.
            run(ServiceParametrizacaoCtbRequisicao.FIND_PARAMETRIZACAO_CTB_REQUISICAO, "naturezaRequisicao", outra);
            fail();
        } catch (ExceptionService e) {
            // The ExceptionService wraps the specific not-found exception. The message is on the
            // cause and names the product and the nature as identifier-description.
            assertTrue(e.getCause() instanceof ExceptionParametrizacaoCtbRequisicaoNotFound);
            assertEquals("Nenhuma Parametrização Contábil de Requisição encontrada com o produto: " + produto.getIdentificador() + "-Parafuso e Natureza de Requisição: "
                    + outra.getIdentificador() + "-Venda", e.getCause().getMessage());
        }
    }

    @Test
    public void listsTheParametrizationsAndNaturesOfTheProduct() throws Exception {
        // With only the group and the product, both saved parametrizations are returned.
        List todas = (List) run(ServiceParametrizacaoCtbRequisicao.FIND_TODAS_PARAMETRIZACAO_CTB_REQUISICAO);
        assertEquals(2, todas.size());
        assertTrue(todas.stream().anyMatch(p -> ((ParametrizacaoCtbRequisicao) p).getIdentificador().equals(porProduto.getIdentificador())));
        assertTrue(todas.stream().anyMatch(p -> ((ParametrizacaoCtbRequisicao) p).getIdentificador().equals(porSubEspecie.getIdentificador())));
        List naturezas = (List) run(ServiceParametrizacaoCtbRequisicao.FIND_NATUREZA_REQUISICAO_PRODUTO);
        assertEquals(2, naturezas.size());
        // Two natures are returned, with the shared nature at index 1.
        assertEquals(natureza.getIdentificador(), ((NaturezaRequisicao) naturezas.get(1)).getIdentificador());
        // With the group overridden to null, no natures are found.
        assertTrue(((List) run(ServiceParametrizacaoCtbRequisicao.FIND_NATUREZA_REQUISICAO_PRODUTO, "grupoEmpresa", null)).isEmpty());
        // Only porProduto lists the product itself. porSubEspecie reaches it through the
        // sub-species alone, and the check answers false for it.
        assertEquals(true, run(ServiceParametrizacaoCtbRequisicao.EXISTS_PRODUTO_PARAMETRIZACAO, "parametrizacaoCtbRequisicao", porProduto));
        assertEquals(false, run(ServiceParametrizacaoCtbRequisicao.EXISTS_PRODUTO_PARAMETRIZACAO, "parametrizacaoCtbRequisicao", porSubEspecie));
    }
}
