/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoCompensacaoChTerceiros.class;
 * it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCompensacaoChTerceiros;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoCompensacaoChTerceiros extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCompensacaoChTerceiros.class;
	}

}
