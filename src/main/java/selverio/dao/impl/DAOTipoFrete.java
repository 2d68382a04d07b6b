/*
 * Extends CoreBaseDAO; its only override, getVOClass, returns TipoFrete.class, and nothing else is
 * added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoFrete;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoFrete extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoFrete.class;
	}

}
