/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoCalculoEvento.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoCalculoEvento extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCalculoEvento.class;
	}

}
