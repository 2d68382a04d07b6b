/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoEventoDirf.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoEventoDirf;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoEventoDirf extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoEventoDirf.class;
	}

}
