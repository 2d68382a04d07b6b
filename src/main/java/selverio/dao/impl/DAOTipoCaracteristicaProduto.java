/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoCaracteristicaProduto.class;
 * it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCaracteristicaProduto;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoCaracteristicaProduto extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCaracteristicaProduto.class;
	}

}
