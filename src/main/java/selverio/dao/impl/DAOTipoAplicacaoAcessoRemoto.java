/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoAplicacaoAcessoRemoto.class;
 * it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAplicacaoAcessoRemoto;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoAplicacaoAcessoRemoto extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoAplicacaoAcessoRemoto.class;
	}

}
