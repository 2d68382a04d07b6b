/*
 * Extends CoreBaseDAO; its only override, getVOClass, returns TipoDoc.class, and nothing else is
 * added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoDoc;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoDoc extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoDoc.class;
	}

}
