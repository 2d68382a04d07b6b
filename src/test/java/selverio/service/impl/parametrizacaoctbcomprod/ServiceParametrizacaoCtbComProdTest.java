/*
 * Tests the lookup of product accounting parametrizations by company group and sub-species. A
 * parametrization matches a product when one of its sub entries lists the product's sub-species
 * and it belongs to the requested group. When a list is passed under "parametrizacoes", the search
 * runs over that list instead of the database: it returns the list's own instance, and it fails
 * when the list has no match.
 */
package selverio.service.impl.parametrizacaoctbcomprod;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProd;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProdSub;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceParametrizacaoCtbComProdTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds an unsaved parametrization with one sub entry linked back to it in both directions.
     * Callers either save it or pass it in memory.
     */
    private static ParametrizacaoCtbComProd param(GrupoEmpresa grupo, SubEspecie sub) {
        ParametrizacaoCtbComProd p = new ParametrizacaoCtbComProd();
        p.setGrupoEmpresa(grupo);
        ParametrizacaoCtbComProdSub s = new ParametrizacaoCtbComProdSub();
        s.setSubespecie(sub);
        s.setParametrizacaoCtbComProd(p);
        p.getParametrizacaoCtbComProdSub().add(s);
        return p;
    }

    private static Object find(String metodo, GrupoEmpresa grupo, Produto produto, List parametrizacoes) throws ExceptionService {
        return CoreServiceFactory.getServiceParametrizacaoCtbComProd().execute(CoreRequestContext.newInstance().setAttribute("grupoEmpresa", grupo)
                .setAttribute("produto", produto).setAttribute("parametrizacoes", parametrizacoes), metodo);
    }

    @Test
    public void findsTheParametrizationOfTheProductSubEspecie() throws Exception {
        GrupoEmpresa grupo = save(new GrupoEmpresa());
        Produto produto = new Produto();
        produto.setSubEspecie(save(new SubEspecie()));
        produto = save(produto);
        ParametrizacaoCtbComProd p = save(param(grupo, produto.getSubEspecie()));
        // Same sub-species under a different group. The group filter must keep this one out of
        // both lookups below.
        save(param(save(new GrupoEmpresa()), produto.getSubEspecie()));

        assertEquals(p.getIdentificador(), ((ParametrizacaoCtbComProd) find(ServiceParametrizacaoCtbComProd.FIND_PARAMETRIZACAO_CTB_COM_PRODUTO, grupo, produto, null)).getIdentificador());
        // With no product given, the lookup returns every parametrization of the group. Only p
        // qualifies.
        List<ParametrizacaoCtbComProd> todas = (List) find(ServiceParametrizacaoCtbComProd.FIND_ALL_PARAMETRIZACAO_CTB_COM_PRODUTO, grupo, null, null);
        assertEquals(1, todas.size());
        assertEquals(p.getIdentificador(), todas.get(0).getIdentificador());
        ParametrizacaoCtbComProd emMemoria = param(grupo, produto.getSubEspecie());
        // The first list entry has an unrelated sub-species. The match is the second entry, and it
        // comes back as the same object, not a database copy.
        assertSame(emMemoria, find(ServiceParametrizacaoCtbComProd.FIND_PARAMETRIZACAO_CTB_COM_PRODUTO, grupo, produto, Arrays.asList(param(grupo, new SubEspecie()), emMemoria)));
    }

    @Test
    public void aListWithoutMatchRefusesEvenWhenTheDatabaseHasOne() throws Exception {
        GrupoEmpresa grupo = save(new GrupoEmpresa());
        Produto produto = new Produto();
        produto.setNome("Soja");
        produto.setSubEspecie(save(new SubEspecie()));
        produto = save(produto);
        // A matching parametrization does exist in the database. The test shows that a non-null
        // list is the only place searched.
        save(param(grupo, produto.getSubEspecie()));
        try {
            find(ServiceParametrizacaoCtbComProd.FIND_PARAMETRIZACAO_CTB_COM_PRODUTO, grupo, produto, Arrays.asList(param(grupo, new SubEspecie())));
            fail();
        } catch (ExceptionService e) {
            // The refusal names the product by its name, which is why the product is given one.
            assertEquals("Nenhuma parametrização contábil encontrada para o produto Soja", e.getMessage());
        }
    }
}
