/*
 * Returns StatusFisicoImportacao as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusFisicoImportacao;

import selverio.dao.CoreBaseDAO;

public class DAOStatusFisicoImportacao extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusFisicoImportacao.class;
	}

}
