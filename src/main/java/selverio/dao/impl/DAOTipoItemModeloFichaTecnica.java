/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoItemModeloFichaTecnica.class;
 * it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoItemModeloFichaTecnica;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoItemModeloFichaTecnica extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoItemModeloFichaTecnica.class;
	}

}
