/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoConfNFTerceirosProduto.class;
 * it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoConfNFTerceirosProduto;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoConfNFTerceirosProduto extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoConfNFTerceirosProduto.class;
	}

}
