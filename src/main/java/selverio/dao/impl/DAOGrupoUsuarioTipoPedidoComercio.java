/*
 * Ties the inherited CoreBaseDAO to the GrupoUsuarioTipoPedidoComercio entity, whose class
 * getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoUsuarioTipoPedidoComercio;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoUsuarioTipoPedidoComercio extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoUsuarioTipoPedidoComercio.class;
    }
}
