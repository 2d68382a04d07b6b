/*
 * Checks purchase-need generation against a database that is started once for the class. Class
 * setup saves one company, one species and one active product with a single grade colour. It also
 * saves a stock balance and a partly received purchase-order item, and the static fields carry
 * these records into both tests. Each test passes its parameters through executar, which always
 * adds the shared company to the request before running the named operation of the purchase-need
 * service.
 */
package selverio.service.impl.necessidadecompra;

import com.touchcomp.basementor.model.vo.AtendPedidoAlmox;
import com.touchcomp.basementor.model.vo.AtendPedidoAlmoxItemGrade;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GradeItemPedidoAlmox;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemPedidoAlmoxarifado;
import com.touchcomp.basementor.model.vo.NecessidadeCompra;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;
import com.touchcomp.basementor.model.vo.SaldoEstProprio;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceNecessidadeCompraTest {

    /**
     * Shared by both tests; executar puts it into every request under the attribute empresa.
     */
    private static Empresa empresa;
    private static Especie especie;
    private static GradeCor gradeCor;

    /**
     * A grade with maximum 100, restocking point 40, balance 30 and 20 still to receive.
     */
    @BeforeClass
    public static void start() throws Exception {
        // Must run before any save, because every record below is persisted through the core
        // service.
        CoreStartup.start();
        empresa = save(new Empresa());
        especie = save(new Especie());
        Produto produto = new Produto();
        produto.setEspecie(especie);
        produto.setAtivo((short) 1);
        produto.setEstoqueMaximo(100.0);
        produto.setPontoRessuprimento(40.0);
        produto.setEstoqueMinimo(10.0);
        ProdutoGrade grade = new ProdutoGrade();
        // The instance that save returns is the one linked to the next record, so each reference
        // points at a persisted record.
        grade.setProduto(save(produto));
        gradeCor = new GradeCor();
        gradeCor.setProdutoGrade(save(grade));
        gradeCor = save(gradeCor);
        SaldoEstProprio saldo = new SaldoEstProprio();
        saldo.setEmpresa(empresa);
        saldo.setGradeCor(gradeCor);
        saldo.setCentroEstoque(save(new CentroEstoque()));
        // The balance is dated before the restocking date that the first test passes in.
        saldo.setDataMovimento(DateUtil.intToDate(2030, 1, 1));
        saldo.setQuantidade(30.0);
        save(saldo);
        ItemOrdemCompra item = new ItemOrdemCompra();
        item.setGradeCor(gradeCor);
        // Ordered 25 with 5 received leaves 20 still open, which is the figure the first test
        // expects from the open-purchase query.
        item.setQuantidadeTotal(25.0);
        item.setQuantidadeRecebida(5.0);
        save(item);
    }

    /**
     * Picks the DAO from the object's runtime class and casts the returned record back to the
     * caller's type.
     */
    private static <T> T save(T vo) throws ExceptionService {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    private static Object executar(String metodo, CoreRequestContext request) throws ExceptionService {
        // setAttribute returns the same context, so the company is added in place before execute
        // runs the operation named by metodo.
        return CoreServiceFactory.getServiceNecessidadeCompra().execute(request.setAttribute("empresa", empresa), metodo);
    }

    @Test
    public void necessidadePorSaldoEPorAnaliseDeEstoqueDescontaOSaldoEACompraEmAberto() throws Exception {
        assertEquals(20.0, (Double) executar(ServiceNecessidadeCompra.FIND_SALDO_COMPRA_ABERTO_GRADE_COR, CoreRequestContext.newInstance().setAttribute("gradeCor", gradeCor)), 0.0);
        // Both generation modes must agree for this one grade colour: maximum 100, less balance
        // 30, less 20 still open, gives a need of 50. The reported stock is the balance of 30.
        for (String metodo : new String[]{ServiceNecessidadeCompra.GERAR_NECESSIDADE_PRODUTO, ServiceNecessidadeCompra.GERAR_NECESSIDADE_GR_ANAL_ESTOQUE}) {
            List<NecessidadeCompra> ret = (List<NecessidadeCompra>) executar(metodo, CoreRequestContext.newInstance()
                    .setAttribute("dataRessuprimento", DateUtil.intToDate(2030, 2, 1)).setAttribute("especie", especie));
            // Only records of the saved species are expected back, so the list holds just this
            // grade colour.
            assertEquals(1, ret.size());
            assertEquals(gradeCor.getIdentificador(), ret.get(0).getGradeCor().getIdentificador());
            assertEquals(50.0, ret.get(0).getQuantidadeNecessidade(), 0.0);
            assertEquals(30.0, ret.get(0).getEstoque(), 0.0);
        }
    }

    @Test
    public void necessidadePorPedidoAlmoxarifadoJuntaOuSeparaOsAtendimentosDaGrade() throws Exception {
        CentroCusto centroCusto = save(new CentroCusto());
        AtendPedidoAlmox atend = new AtendPedidoAlmox();
        atend.setEmpresa(empresa);
        atend.setDataAtendimento(DateUtil.intToDate(2030, 3, 10));
        atend = save(atend);
        // Two service items for the same grade colour. For i = 1 the item quotes 3, needs on day 2
        // and carries the cost centre. For i = 2 it quotes 5, needs on day 1 and has no cost
        // centre.
        for (int i = 1; i <= 2; i++) {
            ItemPedidoAlmoxarifado itemPedido = new ItemPedidoAlmoxarifado();
            itemPedido.setObservacao("obs" + i);
            GradeItemPedidoAlmox gradePedido = new GradeItemPedidoAlmox();
            gradePedido.setGradeCor(gradeCor);
            gradePedido.setItemPedidoAlmoxarifado(save(itemPedido));
            AtendPedidoAlmoxItemGrade g = new AtendPedidoAlmoxItemGrade();
            g.setAtendPedidoAlmox(atend);
            g.setGradeItemPedAlmox(save(gradePedido));
            g.setQuantidadeCotar(i * 2.0 + 1);
            g.setDataNecessidade(DateUtil.intToDate(2030, 4, 3 - i));
            g.setCentroCusto(i == 1 ? centroCusto : null);
            save(g);
        }
        // The service date falls inside this window, and a flag of 0 asks for items of the same
        // grade colour to be merged.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("dataInicial", DateUtil.intToDate(2030, 3, 1))
                .setAttribute("dataFinal", DateUtil.intToDate(2030, 3, 31)).setAttribute("gerarNecCompraSepPedAlmox", (short) 0);
        List<NecessidadeCompra> juntas = (List<NecessidadeCompra>) executar(ServiceNecessidadeCompra.GERAR_NECESSIDADE_PED_ALMOX, request);
        // The merged need sums the quotes, 3 + 5 = 8, and joins the observations in item order
        // with " - ". It takes the earlier need date and keeps the one cost centre present, while
        // still linking both service items.
        assertEquals(1, juntas.size());
        assertEquals(8.0, juntas.get(0).getQuantidadeNecessidade(), 0.0);
        assertEquals("obs1 - obs2", juntas.get(0).getObservacao());
        assertEquals(DateUtil.intToDate(2030, 4, 1), juntas.get(0).getDataNecessidade());
        assertEquals(centroCusto.getIdentificador(), juntas.get(0).getCentroCusto().getIdentificador());
        assertEquals(2, juntas.get(0).getAtendPedAlmoxNecCompra().size());
        // The same request object is reused, and switching the flag to 1 yields one need per
        // service item.
        request.setAttribute("gerarNecCompraSepPedAlmox", (short) 1);
        assertEquals(2, ((List) executar(ServiceNecessidadeCompra.GERAR_NECESSIDADE_PED_ALMOX, request)).size());
    }
}
