/*
 * Returns SubprojetoTarefasStat as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SubprojetoTarefasStat;

import selverio.dao.CoreBaseDAO;

public class DAOSubprojetoTarefasStat extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SubprojetoTarefasStat.class;
	}

}
