/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPagamentoPensao.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPagamentoPensao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoPagamentoPensao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPagamentoPensao.class;
	}

}
