/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoRecursoPCP.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoRecursoPCP;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoRecursoPCP extends CoreBaseDAO{

	@Override
	public Class getVOClass() {
		return TipoRecursoPCP.class;
	}

}
