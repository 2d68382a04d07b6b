/*
 * Extends CoreBaseDAO and only overrides getVOClass to return TipoApontamentoKM.class, with no
 * extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoApontamentoKM;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoApontamentoKM extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoApontamentoKM.class;
	}

}
