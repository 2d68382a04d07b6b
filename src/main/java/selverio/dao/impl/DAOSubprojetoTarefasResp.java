/*
 * Returns SubprojetoTarefasResp as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SubprojetoTarefasResp;

import selverio.dao.CoreBaseDAO;

public class DAOSubprojetoTarefasResp extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SubprojetoTarefasResp.class;
	}

}
