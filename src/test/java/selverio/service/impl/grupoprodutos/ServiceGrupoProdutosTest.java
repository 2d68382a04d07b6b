/*
 * Checks GERAR_GRADE_UNICA_PRODUTOS on a group with two products, where only the first already has
 * a grid created through the GradeCor service's "criaESalvaGradeUnica". After generation the first
 * product must keep that same grid and the second must have a new active one. No second grid may
 * point to the first product.
 */
package selverio.service.impl.grupoprodutos;

import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GrupoProdutos;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ServiceGrupoProdutosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void criaUmaGradeSoParaOsProdutosDoGrupoQueNaoTem() throws Exception {
        GrupoProdutos grupo = (GrupoProdutos) CoreService.simpleSave(new CoreGenericDAO(GrupoProdutos.class), new GrupoProdutos());
        Produto[] produtos = new Produto[2];
        for (int i = 0; i < 2; i++) {
            produtos[i] = new Produto();
            produtos[i].setGrupoProdutos(grupo);
            produtos[i] = (Produto) CoreService.simpleSave(new CoreGenericDAO(Produto.class), produtos[i]);
        }
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("produto", produtos[0]);
        // Only the first product gets a grid here, so it is the one that generation must leave
        // alone.
        GradeCor existente = (GradeCor) CoreServiceFactory.getServiceGradeCor().execute(request, "criaESalvaGradeUnica");

        // The group is read back from the database rather than reusing the instance saved at the
        // start.
        grupo = (GrupoProdutos) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(GrupoProdutos.class), grupo.getIdentificador());
        request.setAttribute("grupoProdutos", grupo);
        assertEquals(true, CoreServiceFactory.getServiceGrupoProdutos().execute(request, ServiceGrupoProdutos.GERAR_GRADE_UNICA_PRODUTOS));
        assertEquals(existente.getIdentificador(), ((GradeCor) CoreServiceFactory.getServiceGradeCor().execute(request.setAttribute("produto", produtos[0]), "findPrimeiraGradeCor")).getIdentificador());
        GradeCor nova = (GradeCor) CoreServiceFactory.getServiceGradeCor().execute(request.setAttribute("produto", produtos[1]), "findPrimeiraGradeCor");
        assertNotNull(nova);
        assertEquals(Short.valueOf((short) 1), nova.getAtivo());
        // Counts every stored grid whose product grid refers to the first product; the null checks
        // skip grids that have none. A count of 1 means no duplicate was added.
        assertEquals(1, ((List<GradeCor>) CoreService.simpleFindAll(new CoreGenericDAO(GradeCor.class))).stream().map(GradeCor::getProdutoGrade)
                .filter(pg -> pg != null && pg.getProduto() != null && pg.getProduto().getIdentificador().equals(produtos[0].getIdentificador())).count());
    }
}
