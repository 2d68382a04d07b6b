/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoControleQualidade.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoControleQualidade;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoControleQualidade extends CoreBaseDAO{


	@Override
	public Class getVOClass() {
		return TipoControleQualidade.class;
	}

}
