/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoOperacao.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoOperacao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoOperacao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoOperacao.class;
	}

}
