/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoEventoEsocial.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoEventoEsocial;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings("rawtypes")
public class DAOTipoEventoEsocial extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoEventoEsocial.class;
	}

}
