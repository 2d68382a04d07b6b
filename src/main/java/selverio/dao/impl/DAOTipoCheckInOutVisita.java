/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoCheckInOutVisita.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCheckInOutVisita;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoCheckInOutVisita extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCheckInOutVisita.class;
	}

}
