/*
 * Extends CoreBaseDAO; its only override, getVOClass, returns TipoControle.class, and no other
 * methods are added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoControle;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoControle extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoControle.class;
	}

}
