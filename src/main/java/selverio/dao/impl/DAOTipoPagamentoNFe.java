/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPagamentoNFe.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPagamentoNFe;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings("rawtypes")
public class DAOTipoPagamentoNFe extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPagamentoNFe.class;
	}

}
