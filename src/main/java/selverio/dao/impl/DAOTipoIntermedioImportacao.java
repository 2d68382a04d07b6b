/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoIntermedioImportacao.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoIntermedioImportacao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoIntermedioImportacao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoIntermedioImportacao.class;
	}

}
