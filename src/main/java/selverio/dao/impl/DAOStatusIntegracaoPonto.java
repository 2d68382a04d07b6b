/*
 * Returns StatusIntegracaoPonto as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusIntegracaoPonto;

import selverio.dao.CoreBaseDAO;

public class DAOStatusIntegracaoPonto extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusIntegracaoPonto.class;
	}

}
