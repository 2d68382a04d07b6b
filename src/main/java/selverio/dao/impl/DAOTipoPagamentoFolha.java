/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPagamentoFolha.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPagamentoFolha;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings("rawtypes")
public class DAOTipoPagamentoFolha extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPagamentoFolha.class;
	}

}
