/*
 * Service layer for route-to-order assignments. It reads typed filters and entities from
 * CoreRequestContext attributes and passes searches and syncing to the route DAOs. The save path
 * first walks the route's orders and asks the campaign service for a bonus order for each order
 * that lacks one, appending any new bonus orders to the route. It then optionally refreshes
 * carrier, user and status on orders with no expedicao, and finally persists the route with one
 * saveOrUpdate. No state is kept between calls.
 */
package selverio.service.impl.rotaclientepedido;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GrupoDeSituacoes;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesVendas;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.RotaClientePedido;
import com.touchcomp.basementor.model.vo.RotaClientePedidoPedido;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.Transportador;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

public class ServiceRotaClientePedido extends CoreService{
    
    public static final String FIND_PEDIDOS_POR_FILTROS = "findPedidosPorFiltros";
    
    /**
     * Passes the eight filter attributes unchanged to the DAO, which does the actual filtering;
     * any attribute not set arrives as null.
     */
    public Object findPedidosPorFiltros(CoreRequestContext rc){
        Short filtrarData = (Short) rc.getAttribute("filtrarData");
        Date dataInicial = (Date) rc.getAttribute("dataInicial");
        Date dataFinal = (Date) rc.getAttribute("dataFinal");
        GrupoDeSituacoes grupoSituacoesPed = (GrupoDeSituacoes) rc.getAttribute("grupoSitPedidos");
        Short tipoData = (Short) rc.getAttribute("tipoData");
        Empresa empresa = (Empresa) rc.getAttribute("empresa");
        Short filtrarTransportador = (Short) rc.getAttribute("filtrarTransportador");
        Transportador transportador = (Transportador) rc.getAttribute("transportador");
        
        return CoreDAOFactory.getInstance().getDAORotaClientePedido().findPedidosPorFiltros(filtrarData, dataInicial, dataFinal, grupoSituacoesPed, tipoData, empresa, filtrarTransportador, transportador); 
    }
    
    public static String SINC_ROTA_CLIENTE_GR_CIDADES = "sincronizaRotaClienteGrCidades";
    public static final String FIND_ROTA_POR_PEDIDO = "findRotaPorPedido";
    public static final String SALVAR_ROTA_GERAR_BONIFICACAO = "salvarRotaGerarBonificacao";
    public static final String FIND_ROTA_CLIENTE_PEDIDO_PEDIDO_POR_PEDIDO = "findRotaClientePedidoPedidoPorPedido";
    
    public String sincronizaRotaClienteGrCidades(CoreRequestContext rc) throws ExceptionDatabase{
        return CoreDAOFactory.getInstance().getDAORotaClienteItem().sincronizaRotaClienteGrCidades();
    }
    
    /**
     * Takes the same filters as findPedidosPorFiltros, except that a single SituacaoPedidos
     * replaces the group of situations.
     */
    public List findRotaPorPedido(CoreRequestContext rc){
        Short filtrarData = (Short) rc.getAttribute("filtrarData");
        Date dataInicial = (Date) rc.getAttribute("dataInicial");
        Date dataFinal = (Date) rc.getAttribute("dataFinal");
        Empresa empresa = (Empresa) rc.getAttribute("empresa");
        SituacaoPedidos situacaoPedido = (SituacaoPedidos) rc.getAttribute("situacaoPedido");
        Short tipoData = (Short) rc.getAttribute("tipoData");
        Short filtrarTransportador = (Short) rc.getAttribute("filtrarTransportador");
        Transportador transportador = (Transportador) rc.getAttribute("transportador");
        return CoreDAOFactory.getInstance().getDAORotaClientePedido().findRotasPorPedido(filtrarData, dataInicial, dataFinal, situacaoPedido, tipoData, empresa, filtrarTransportador, transportador);
    }
    
    /**
     * Builds a separate request context for the campaign service that carries only the billing and
     * financial options, plus the current order. Orders that already have a bonus order are
     * skipped, so saving the same route again does not generate a second bonus for them.
     */
    public RotaClientePedido salvarRotaGerarBonificacao(CoreRequestContext rc) throws ExceptionService, ExceptionDatabase {
        RotaClientePedido rota = (RotaClientePedido) rc.getAttribute("rota");
        OpcoesFaturamento opcoes = (OpcoesFaturamento) rc.getAttribute("opcoesFaturamento");
        OpcoesFinanceiras opcoesFin = (OpcoesFinanceiras) rc.getAttribute("opcoesFinanceiras");
        OpcoesVendas opcoesVendas = (OpcoesVendas) rc.getAttribute("opcoesVendas");
        Usuario usuario = (Usuario) rc.getAttribute("usuario");
        CoreRequestContext cq = new CoreRequestContext();
        cq.setAttribute("opcoesFaturamento", opcoes);
        cq.setAttribute("opcoesFinanceiras", opcoesFin);
        // New route lines are collected here and appended after the loop. The loop iterates the
        // route's own collection, and adding to it mid-iteration would disturb that iteration.
        List pedAdicionados = new ArrayList();
        for(RotaClientePedidoPedido rp : rota.getRotaClientePedidoPedido()){
            Pedido pedido = rp.getPedido();
            if(pedido.getPedidoBonificacaoBrinde() == null){
                generateAndAddPedido(pedido, cq, rota, pedAdicionados);
            }
        }
        rota.getRotaClientePedidoPedido().addAll(pedAdicionados);
        // Runs after the bonus lines are appended, so newly generated bonus orders also receive
        // the carrier, user and status updates.
        atualizarPedido(rota, opcoesVendas, usuario);
        return (RotaClientePedido) CoreDAOFactory.getInstance().getDAORotaClientePedido().saveOrUpdate(rota);
    }

    private void generateAndAddPedido(Pedido pedido, CoreRequestContext cq, RotaClientePedido rota, List pedAdicionados) throws ExceptionService, ExceptionDatabase{
        // The same context object is reused for every order; its pedido attribute is overwritten
        // on each call.
        cq.setAttribute("pedido", pedido);
        Pedido brind = CoreServiceFactory.getServiceCampanhaPontVendas().gerarPedidoBonificacaoSobreCampanha(cq);
        // A null result means the campaign gives no bonus for this order; the order is left
        // unchanged and no line is added.
        if(brind != null){
            pedido.setPedidoBonificacaoBrinde(brind);
            addPedBrindeRota(brind, rota, pedAdicionados);
        }
    }
    
    /**
     * Adds a new line only if no existing line on the route holds an order equal to the bonus
     * order, so a bonus order already on the route is not listed twice.
     */
    private void addPedBrindeRota(Pedido brind, RotaClientePedido rota, List pedAdicionados) {
        boolean achou = false;
        for(RotaClientePedidoPedido rp : rota.getRotaClientePedidoPedido()){
            if(rp.getPedido().equals(brind)){
                achou = true;
            }
        }
        if(!achou){
            RotaClientePedidoPedido r = new RotaClientePedidoPedido();
            r.setPedido(brind);
            r.setRotaClientePedido(rota);
            pedAdicionados.add(r);
        }
    }
    
    private void atualizarPedido(RotaClientePedido rota, OpcoesVendas opcoesVendas, Usuario usuario) {
        // Runs only when opcoesVendas is present and its atualizarDadosPedRotaPed value is 1.
        if(opcoesVendas != null && opcoesVendas.getAtualizarDadosPedRotaPed() == 1){
            for(RotaClientePedidoPedido r : rota.getRotaClientePedidoPedido()){
                // Orders with any expedicao entry are left untouched. Only orders whose expedicao
                // is null or empty get the route's transportador and the current user, plus
                // situacaoPedidosRota when that option is set.
                if(r.getPedido().getExpedicao() == null || r.getPedido().getExpedicao().isEmpty()){
                    r.getPedido().setTransportador(rota.getTransportador());
                    r.getPedido().setUsuarioUltMod(usuario);
                    if(opcoesVendas.getSituacaoPedidosRota() != null){
                        r.getPedido().setSituacaoPedido(opcoesVendas.getSituacaoPedidosRota());
                    }
                }
            }
        }
    }

    public RotaClientePedidoPedido findRotaClientePedidoPedidoPorPedido(CoreRequestContext r) {
        Pedido pedido = (Pedido) r.getAttribute("pedido");
        return CoreDAOFactory.getInstance().getDAORotaClientePedido().findRotaClientePedidoPedidoPorPedido(pedido);
    }
}
