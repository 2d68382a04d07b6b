/*
 * Returns StatusFinanceiroImportacao as the entity class, so inherited data-access operations work
 * on that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusFinanceiroImportacao;

import selverio.dao.CoreBaseDAO;

public class DAOStatusFinanceiroImportacao extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusFinanceiroImportacao.class;
	}

}
