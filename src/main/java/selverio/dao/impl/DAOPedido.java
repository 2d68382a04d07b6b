package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for Pedido.
 */
public class DAOPedido extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Pedido.class;
    }

    /**
     * Sets the order's situation on the given object and writes just that column to the stored
     * row, so the rest of the order is not merged. A null situation clears it. An order not yet
     * saved is only changed in memory.
     */
    public void atualizarSituacaoPedido(Pedido pedido, SituacaoPedidos situacao) {
        pedido.setSituacaoPedido(situacao);
        if (pedido.getIdentificador() == null) {
            return;
        }
        Query q;
        if (situacao == null) {
            q = CoreBdUtil.getInstance().getSession().createQuery(
                    "update Pedido p set p.situacaoPedido = null where p.identificador = :id");
        } else {
            q = CoreBdUtil.getInstance().getSession().createQuery(
                    "update Pedido p set p.situacaoPedido = :situacao where p.identificador = :id");
            q.setEntity("situacao", situacao);
        }
        q.setLong("id", pedido.getIdentificador());
        q.executeUpdate();
    }
}
