/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoItemContratoLocacao.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoItemContratoLocacao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoItemContratoLocacao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoItemContratoLocacao.class;
	}

}
