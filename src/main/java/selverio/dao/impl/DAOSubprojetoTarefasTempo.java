/*
 * Returns SubprojetoTarefasTempo as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SubprojetoTarefasTempo;

import selverio.dao.CoreBaseDAO;

public class DAOSubprojetoTarefasTempo extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SubprojetoTarefasTempo.class;
	}

}
