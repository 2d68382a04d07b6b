/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPagamento.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPagamento;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoPagamento extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPagamento.class;
	}

}
