/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoMovimentoPneu.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoMovimentoPneu;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings("rawtypes")
public class DAOTipoMovimentoPneu extends CoreBaseDAO{

	@Override
	public Class getVOClass() {
		return TipoMovimentoPneu.class;
	}

}
