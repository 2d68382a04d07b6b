/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoParamCodAuxProduto.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoParamCodAuxProduto;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoParamCodAuxProduto extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoParamCodAuxProduto.class;
	}

}
