/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoEmissaoManifestoCte.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoEmissaoManifestoCte;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoEmissaoManifestoCte extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoEmissaoManifestoCte.class;
	}

}
