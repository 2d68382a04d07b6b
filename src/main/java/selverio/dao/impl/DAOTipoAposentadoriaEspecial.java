/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoAposentadoriaEspecial.class;
 * it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAposentadoriaEspecial;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoAposentadoriaEspecial extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoAposentadoriaEspecial.class;
	}

}
