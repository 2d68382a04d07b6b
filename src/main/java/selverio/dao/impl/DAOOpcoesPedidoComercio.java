/*
 * Pairs this CoreBaseDAO subclass with the OpcoesPedidoComercio entity through getVOClass and adds
 * no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesPedidoComercio;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesPedidoComercio extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesPedidoComercio.class;
    }

}
