/*
 * Ties the CoreBaseDAO base to the AtendPedidoAlmox entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtendPedidoAlmox;

import selverio.dao.CoreBaseDAO;

public class DAOAtendimentoPedidoAlmoxarifado extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AtendPedidoAlmox.class;
    }
}
