/*
 * Returns SituacaoCotacaoVendas as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SituacaoCotacaoVendas;

import selverio.dao.CoreBaseDAO;

public class DAOSituacaoCotacaoVendas extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoCotacaoVendas.class;
	}

}
