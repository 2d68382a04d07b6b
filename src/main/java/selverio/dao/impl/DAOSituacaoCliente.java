/*
 * Returns SituacaoCliente as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SituacaoCliente;

import selverio.dao.CoreBaseDAO;

public class DAOSituacaoCliente extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoCliente.class;
	}

}
