/*
 * Tests how the requisition service turns the requisitions of an integration item into managerial
 * accounting entries and cost center entries, each in a summarized and an analytic mode. gerar
 * builds one requisition with four items, registers only ESPECIE on the integration, runs the
 * chosen method with the gerarLancAnalitico flag and returns the item the service filled. The test
 * itself saves nothing, and the expected values show which items count: only the own-stock items
 * of the integrated species.
 */
package selverio.service.impl.requisicao;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GradeItemRequisicao;
import com.touchcomp.basementor.model.vo.IntegracaoRequisicao;
import com.touchcomp.basementor.model.vo.IntegracaoRequisicaoItem;
import com.touchcomp.basementor.model.vo.ItemRequisicao;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Requisicao;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceRequisicaoTest {

    /**
     * Shared instances, so all items carry the same cost center and plan, and GRADE_1 in different
     * items is the same grade.
     */
    private static final Especie ESPECIE = new Especie();
    private static final CentroCusto CENTRO_CUSTO = new CentroCusto();
    private static final PlanoContaGerencial PLANO = new PlanoContaGerencial();
    private static final GradeCor GRADE_1 = new GradeCor();
    private static final GradeCor GRADE_2 = new GradeCor();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * grades alternates a GradeCor and a Double quantity. The quantities must be written as double
     * literals such as 3.0, or the Double cast fails.
     */
    private static void addItem(Requisicao req, Especie especie, short tipoEstoque, Object... grades) {
        ItemRequisicao item = new ItemRequisicao();
        item.setRequisicao(req);
        item.setCentroEstoque(new CentroEstoque());
        item.getCentroEstoque().setTipoEstProprioTerceiros(tipoEstoque);
        item.setProduto(new Produto());
        item.getProduto().setEspecie(especie);
        item.setCentroCusto(CENTRO_CUSTO);
        item.setPlanoContaGerencial(PLANO);
        item.setValorPrecoMedioCont(2.5);
        for (int i = 0; i < grades.length; i += 2) {
            GradeItemRequisicao g = new GradeItemRequisicao();
            g.setGradeCor((GradeCor) grades[i]);
            g.setQuantidade((Double) grades[i + 1]);
            item.getGradeItemRequisicao().add(g);
        }
        req.getItensRequisicao().add(item);
    }

    /**
     * Two items of the integrated species on own stock, one on third-party stock and one of
     * another species.
     */
    private static IntegracaoRequisicaoItem gerar(String metodo, boolean analitico) throws ExceptionService {
        Requisicao req = new Requisicao();
        // Quantities 3 and 1, so 4 units at 2.5 are worth 10.0.
        addItem(req, ESPECIE, (short) 1, GRADE_1, 3.0, GRADE_2, 1.0);
        // 2 units at 2.5 are worth 5.0.
        addItem(req, ESPECIE, (short) 1, GRADE_1, 2.0);
        // Third-party stock (type 0). No expected total includes its 7 units.
        addItem(req, ESPECIE, (short) 0, GRADE_1, 7.0);
        // A new Especie instance that the integration does not list. No expected total includes
        // its 9 units.
        addItem(req, new Especie(), (short) 1, GRADE_1, 9.0);
        IntegracaoRequisicaoItem item = new IntegracaoRequisicaoItem();
        item.setIntegracaoRequisicao(new IntegracaoRequisicao());
        item.getIntegracaoRequisicao().getEspecies().add(ESPECIE);
        item.getRequisicoes().add(req);
        // The service writes its entries into the item passed in, which is why gerar returns that
        // same object.
        CoreServiceFactory.getServiceRequisicao().execute(CoreRequestContext.newInstance().setAttribute("item", item).setAttribute("gerarLancAnalitico", analitico), metodo);
        return item;
    }

    @Test
    public void lancamentosGerenciaisPorPlanoECentroDeCustoOuUmPorItem() throws Exception {
        IntegracaoRequisicaoItem item = gerar(ServiceRequisicao.GERAR_LANCAMENTOS_GERENCIAIS_POR_INTEGRACAO_REQUISICAO, false);
        // Summarized mode merges the two counted items into one entry: (4 + 2) × 2.5 = 15.0.
        assertEquals(1, item.getLancamentosCtbGerencial().size());
        assertEquals(15.0, item.getLancamentosCtbGerencial().get(0).getValor(), 0.0);
        item = gerar(ServiceRequisicao.GERAR_LANCAMENTOS_GERENCIAIS_POR_INTEGRACAO_REQUISICAO, true);
        // Analytic mode gives one entry per counted item: 10.0 and then 5.0.
        assertEquals(2, item.getLancamentosCtbGerencial().size());
        assertEquals(5.0, item.getLancamentosCtbGerencial().get(1).getValor(), 0.0);
    }

    @Test
    public void lancamentosDeCentroDeCustoSomadosPorGradeOuUmPorLinha() throws Exception {
        IntegracaoRequisicaoItem item = gerar(ServiceRequisicao.GERAR_LANCAMENTOS_CENTRO_CUSTO_POR_INTEGRACAO_REQUISICAO, false);
        // Cost center entries are summed per grade across items: GRADE_1 gets 3 + 2 = 5 units,
        // worth 12.5, and GRADE_2 gets 1 unit, worth 2.5.
        assertEquals(2, item.getLancamentosCentroCusto().size());
        assertEquals(12.5, item.getLancamentosCentroCusto().get(0).getValor(), 0.0);
        assertEquals(5.0, item.getLancamentosCentroCusto().get(0).getQuantidade(), 0.0);
        assertEquals(2.5, item.getLancamentosCentroCusto().get(1).getValor(), 0.0);
        // Analytic mode gives one entry per grade line of the counted items: 3, 1 and 2 units make
        // three entries.
        assertEquals(3, gerar(ServiceRequisicao.GERAR_LANCAMENTOS_CENTRO_CUSTO_POR_INTEGRACAO_REQUISICAO, true).getLancamentosCentroCusto().size());
    }
}
