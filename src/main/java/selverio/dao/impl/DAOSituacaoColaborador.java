/*
 * Returns SituacaoColaborador as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SituacaoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOSituacaoColaborador extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoColaborador.class;
	}

}
