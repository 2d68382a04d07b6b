/*
 * Returns StatusOrdemCompra as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusOrdemCompra;

import selverio.dao.CoreBaseDAO;

public class DAOStatusOrdemCompra extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusOrdemCompra.class;
	}

}
