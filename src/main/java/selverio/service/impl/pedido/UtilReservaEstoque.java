package selverio.service.impl.pedido;

import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.ItemPedido;
import com.touchcomp.basementor.model.vo.Pedido;

import java.util.Date;
import java.util.List;

/**
 * Stock reserved for the items of an order.
 */
class UtilReservaEstoque {

    /**
     * Reserves the whole quantity of each item (the order's items when itens is null) on
     * dataReserva (now when null); no stock center, or liberar other than 0, releases it.
     */
    void reservarEstoque(Pedido pedido, CentroEstoque centroEstoque, List<ItemPedido> itens, short liberar, Date dataReserva) {
        boolean reservar = centroEstoque != null && liberar == 0;
        for (ItemPedido i : itens != null ? itens : pedido.getItemPedido()) {
            i.setQuantidadeReservada(reservar ? i.getQuantidadeTotal() : 0.0);
            i.setDataReserva(reservar ? (dataReserva != null ? dataReserva : new Date()) : null);
        }
    }
}
