/*
 * Returns SubprojetoTarefas as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SubprojetoTarefas;

import selverio.dao.CoreBaseDAO;

public class DAOSubprojetoTarefas extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SubprojetoTarefas.class;
	}

}
