/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoHoraRelTouch.class; it adds no
 * queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoHoraRelTouch;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DAOTipoHoraRelTouch  extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoHoraRelTouch.class;
	}
	
}
