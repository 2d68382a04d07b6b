/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns
 * TipoOperacaoAutorizacaoRetirada.class; it adds no queries or other methods of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoOperacaoAutorizacaoRetirada;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoOperacaoAutorizacaoRetirada extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoOperacaoAutorizacaoRetirada.class;
	}

}
