/*
 * Exercises the route-order service end to end against the database started once by CoreStartup.
 * Each test saves its own fixtures through save, then drives the service from CoreServiceFactory
 * with a CoreRequestContext whose attributes serve as the call's parameters. The first test
 * follows an order search, a route save that generates a campaign bonus, and two lookups from an
 * order back to its route. The second checks that synchronising city groups creates a route item
 * linking a customer unit to the group of its city. The request object is reused across steps, so
 * attributes set earlier stay in effect for later calls.
 */
package selverio.service.impl.rotaclientepedido;

import com.touchcomp.basementor.model.vo.CampanhaPontVendas;
import com.touchcomp.basementor.model.vo.CampanhaPontVendasItem;
import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Expedicao;
import com.touchcomp.basementor.model.vo.GrupoCidades;
import com.touchcomp.basementor.model.vo.GrupoCidadesCidade;
import com.touchcomp.basementor.model.vo.GrupoDeSituacoes;
import com.touchcomp.basementor.model.vo.ItemPedido;
import com.touchcomp.basementor.model.vo.OpcoesVendas;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.RotaClienteItem;
import com.touchcomp.basementor.model.vo.RotaClientePedido;
import com.touchcomp.basementor.model.vo.RotaClientePedidoPedido;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.Transportador;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.Arrays;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServiceRotaClientePedidoTest {

    /**
     * Shared service instance; each execute call picks its operation by the constant passed as the
     * second argument.
     */
    private static final ServiceRotaClientePedido SERVICE = CoreServiceFactory.getServiceRotaClientePedido();
    /**
     * Fixed emission date for the orders; the one-day search window below starts and ends on it.
     */
    private static final Date HOJE = DateUtil.strToDate("10/03/2025");

    @BeforeClass
    public static void start() throws Exception {
        // Boots the persistence layer once per class; every save and service call below needs it.
        CoreStartup.start();
    }

    /**
     * Generic save through a DAO built from the object's runtime class; the unchecked cast returns
     * the result as the argument's type, and callers keep that returned object for later
     * identifiers.
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Builds and saves an order with one item of ten units worth 100, dated HOJE; the item points
     * back to the order and is added to its list, so both sides of the link are set before saving.
     */
    private static Pedido pedido(Empresa empresa, SituacaoPedidos situacao, Produto produto) throws Exception {
        Pedido p = new Pedido();
        p.setEmpresa(empresa);
        p.setDataEmissao(HOJE);
        p.setSituacaoPedido(situacao);
        ItemPedido i = new ItemPedido();
        i.setPedido(p);
        i.setProduto(produto);
        i.setQuantidadeTotal(10.0);
        i.setValorTotal(100.0);
        p.getItemPedido().add(i);
        return save(p);
    }

    @Test
    public void montaARotaGeraABonificacaoDaCampanhaEAtualizaOsPedidos() throws Exception {
        Empresa empresa = save(new Empresa());
        SituacaoPedidos aberto = save(new SituacaoPedidos());
        SituacaoPedidos emRota = save(new SituacaoPedidos());
        // The group holds only the open status and is passed as grupoSitPedidos to the order
        // search.
        GrupoDeSituacoes grupo = new GrupoDeSituacoes();
        grupo.getSituacoesPedidos().add(aberto);
        grupo = save(grupo);
        Produto brinde = save(new Produto());
        // Campaign spanning HOJE whose item gives a 10 percent bonus on the gift product;
        // comCampanha is the order that sells that product.
        CampanhaPontVendas campanha = new CampanhaPontVendas();
        campanha.setDebCredito((short) 1);
        campanha.setDataInicial(DateUtil.strToDate("01/03/2025"));
        campanha.setDataFinal(DateUtil.strToDate("31/03/2025"));
        CampanhaPontVendasItem itemCampanha = new CampanhaPontVendasItem();
        itemCampanha.setCampanhaPontVendas(save(campanha));
        itemCampanha.setProduto(brinde);
        itemCampanha.setPercBonificacao(10.0);
        save(itemCampanha);
        Pedido comCampanha = pedido(empresa, aberto, brinde);
        // Second order with another product, which then gets an Expedicao; the later asserts show
        // the route save leaves this order's carrier and status unchanged.
        Pedido expedido = pedido(empresa, aberto, save(new Produto()));
        Expedicao expedicao = new Expedicao();
        expedicao.setPedido(expedido);
        save(expedicao);

        // filtrarData and filtrarTransportador are set to 1 and tipoData to 0; both orders are
        // expected back even though one has an expedition.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("filtrarData", (short) 1).setAttribute("dataInicial", HOJE)
                .setAttribute("dataFinal", HOJE).setAttribute("grupoSitPedidos", grupo).setAttribute("tipoData", (short) 0).setAttribute("empresa", empresa)
                .setAttribute("filtrarTransportador", (short) 1);
        List<Pedido> pedidos = (List<Pedido>) SERVICE.execute(request, ServiceRotaClientePedido.FIND_PEDIDOS_POR_FILTROS);
        assertEquals(2, pedidos.size());

        // The route links each found order through a RotaClientePedidoPedido whose back-reference
        // to the route is also set.
        RotaClientePedido rota = new RotaClientePedido();
        rota.setTransportador(save(new Transportador()));
        for (Pedido p : pedidos) {
            RotaClientePedidoPedido rp = new RotaClientePedidoPedido();
            rp.setPedido(p);
            rp.setRotaClientePedido(rota);
            rota.getRotaClientePedidoPedido().add(rp);
        }
        // atualizarDadosPedRotaPed set to 1 with emRota as the route status; the asserts below
        // show the campaign order taking that status, the route's carrier and the user as last
        // modifier.
        OpcoesVendas opcoes = new OpcoesVendas();
        opcoes.setAtualizarDadosPedRotaPed((short) 1);
        opcoes.setSituacaoPedidosRota(emRota);
        Usuario usuario = save(new Usuario());
        request.setAttribute("rota", save(rota)).setAttribute("opcoesVendas", opcoes).setAttribute("usuario", usuario);
        // Saving the route appends a third entry holding the generated bonus order: quantity 1.0,
        // which is 10 percent of the ten units sold, at zero value.
        rota = (RotaClientePedido) SERVICE.execute(request, ServiceRotaClientePedido.SALVAR_ROTA_GERAR_BONIFICACAO);
        assertEquals(3, rota.getRotaClientePedidoPedido().size());
        Pedido bonificacao = rota.getRotaClientePedidoPedido().get(2).getPedido();
        assertEquals(1.0, bonificacao.getItemPedido().get(0).getQuantidadeTotal(), 0.001);
        assertEquals(0.0, bonificacao.getItemPedido().get(0).getValorTotal(), 0.001);
        // Reloaded from the database, so the checks see what the service persisted rather than the
        // in-memory objects.
        Pedido p = (Pedido) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Pedido.class), comCampanha.getIdentificador());
        assertEquals(bonificacao.getIdentificador(), p.getPedidoBonificacaoBrinde().getIdentificador());
        assertEquals(rota.getTransportador().getIdentificador(), p.getTransportador().getIdentificador());
        assertEquals(emRota.getIdentificador(), p.getSituacaoPedido().getIdentificador());
        assertEquals(usuario.getIdentificador(), p.getUsuarioUltMod().getIdentificador());
        // The expedited order keeps a null carrier and its open status.
        p = (Pedido) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Pedido.class), expedido.getIdentificador());
        assertNull(p.getTransportador());
        assertEquals(aberto.getIdentificador(), p.getSituacaoPedido().getIdentificador());

        // A second save of the same route must not add another bonus; the entry count stays at
        // three.
        request.setAttribute("rota", rota);
        assertEquals(3, ((RotaClientePedido) SERVICE.execute(request, ServiceRotaClientePedido.SALVAR_ROTA_GERAR_BONIFICACAO)).getRotaClientePedidoPedido().size());
        // Lookups from the campaign order by status, the route's carrier and the order itself; the
        // first matching route and the first route entry are expected.
        request.setAttribute("situacaoPedido", emRota).setAttribute("transportador", rota.getTransportador()).setAttribute("pedido", comCampanha);
        List<RotaClientePedido> rotas = (List<RotaClientePedido>) SERVICE.execute(request, ServiceRotaClientePedido.FIND_ROTA_POR_PEDIDO);
        assertEquals(Arrays.asList(rota.getIdentificador()), Arrays.asList(rotas.get(0).getIdentificador()));
        assertEquals(rota.getRotaClientePedidoPedido().get(0).getIdentificador(),
                ((RotaClientePedidoPedido) SERVICE.execute(request, ServiceRotaClientePedido.FIND_ROTA_CLIENTE_PEDIDO_PEDIDO_POR_PEDIDO)).getIdentificador());
    }

    @Test
    public void sincronizaOsItensDeRotaComOsGruposDeCidades() throws Exception {
        // A city in an active group membership, and a customer unit whose address lies in that
        // city.
        Cidade cidade = save(new Cidade());
        GrupoCidades grupo = new GrupoCidades();
        GrupoCidadesCidade gc = new GrupoCidadesCidade();
        gc.setCidade(cidade);
        gc.setAtivo((short) 1);
        gc.setGrupoCidades(grupo);
        grupo.getCidades().add(gc);
        grupo = save(grupo);
        Endereco endereco = new Endereco();
        endereco.setCidade(cidade);
        UnidadeFatCliente unidade = new UnidadeFatCliente();
        unidade.setEndereco(save(endereco));
        unidade = save(unidade);

        // The synchronisation takes no attributes and returns a text log that begins with the
        // count label.
        String log = (String) SERVICE.execute(CoreRequestContext.newInstance(), ServiceRotaClientePedido.SINC_ROTA_CLIENTE_GR_CIDADES);
        assertTrue(log, log.startsWith("Itens incluidos: "));
        // Ids are copied into effectively final locals for use in the lambda.
        Long idUnidade = unidade.getIdentificador();
        Long idGrupo = grupo.getIdentificador();
        // Scans every RotaClienteItem and counts those pairing this unit with this group; a count
        // of exactly one means the sync created the link once.
        assertEquals(1, ((List<RotaClienteItem>) CoreService.simpleFindAll(new CoreGenericDAO(RotaClienteItem.class))).stream()
                .filter(r -> r.getUnidadeFatCliente() != null && r.getGrupoCidades() != null
                        && r.getUnidadeFatCliente().getIdentificador().equals(idUnidade) && r.getGrupoCidades().getIdentificador().equals(idGrupo)).count());
    }
}
