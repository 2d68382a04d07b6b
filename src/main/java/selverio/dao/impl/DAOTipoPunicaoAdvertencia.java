/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPunicaoAdvertencia.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPunicaoAdvertencia;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoPunicaoAdvertencia extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPunicaoAdvertencia.class;
	}

}
