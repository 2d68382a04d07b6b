/*
 * Returns SecfTipoEscrituracao as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SecfTipoEscrituracao;

import selverio.dao.CoreBaseDAO;

public class DAOSecfTipoEscrituracao extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SecfTipoEscrituracao.class;
	}

}
