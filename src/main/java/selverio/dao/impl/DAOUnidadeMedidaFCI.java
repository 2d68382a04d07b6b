/*
 * Binds the generic CoreBaseDAO operations to UnidadeMedidaFCI through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.UnidadeMedidaFCI;

import selverio.dao.CoreBaseDAO;

public class DAOUnidadeMedidaFCI extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
	return UnidadeMedidaFCI.class;
    }

}
