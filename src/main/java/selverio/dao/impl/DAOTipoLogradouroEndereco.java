/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoLogradouroEndereco.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoLogradouroEndereco;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoLogradouroEndereco extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoLogradouroEndereco.class;
	}

}
