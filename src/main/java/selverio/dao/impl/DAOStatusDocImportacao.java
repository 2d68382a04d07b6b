/*
 * Returns StatusDocImportacao as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusDocImportacao;

import selverio.dao.CoreBaseDAO;

public class DAOStatusDocImportacao extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusDocImportacao.class;
	}

}
