package selverio.service.impl.campanhapontvendas;

import com.touchcomp.basementor.model.vo.CampanhaPontVendasItem;
import com.touchcomp.basementor.model.vo.ItemPedido;
import com.touchcomp.basementor.model.vo.Pedido;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

/**
 * Sales point campaigns.
 */
public class ServiceCampanhaPontVendas extends CoreService {

    /**
     * Saves and returns the bonus order of the "pedido" attribute: for each of its charged items
     * whose product is in a credit campaign (debCredito 1) covering the order's issue date, the same
     * product at no charge, in the campaign item's percentage of the quantity. Returns null when no
     * item earns a bonus.
     */
    public Pedido gerarPedidoBonificacaoSobreCampanha(CoreRequestContext cq) throws ExceptionDatabase {
        Pedido pedido = (Pedido) cq.getAttribute("pedido");
        Pedido brinde = new Pedido();
        for (ItemPedido item : pedido.getItemPedido()) {
            if (item.getValorTotal() == null || item.getValorTotal() <= 0) {
                continue;
            }
            CampanhaPontVendasItem campanha = CoreDAOFactory.getInstance().getDAOCampanhaPontVendas().getCampanhaVendasProd(item.getProduto(), pedido.getDataEmissao(), (short) 1);
            if (campanha != null && campanha.getPercBonificacao() != null && campanha.getPercBonificacao() > 0) {
                ItemPedido itemBrinde = new ItemPedido();
                itemBrinde.setPedido(brinde);
                itemBrinde.setProduto(item.getProduto());
                itemBrinde.setQuantidadeTotal(item.getQuantidadeTotal() * campanha.getPercBonificacao() / 100);
                itemBrinde.setValorTotal(0.0);
                brinde.getItemPedido().add(itemBrinde);
            }
        }
        if (brinde.getItemPedido().isEmpty()) {
            return null;
        }
        brinde.setEmpresa(pedido.getEmpresa());
        brinde.setUnidadeFatCliente(pedido.getUnidadeFatCliente());
        brinde.setDataEmissao(pedido.getDataEmissao());
        brinde.setDataPrevisaoSaida(pedido.getDataPrevisaoSaida());
        brinde.setSituacaoPedido(pedido.getSituacaoPedido());
        return (Pedido) CoreDAOFactory.getInstance().getDAOPedido().saveOrUpdate(brinde);
    }
}
