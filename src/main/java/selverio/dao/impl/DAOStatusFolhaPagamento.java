/*
 * Returns StatusFolhaPagamento as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusFolhaPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOStatusFolhaPagamento extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusFolhaPagamento.class;
	}

}
