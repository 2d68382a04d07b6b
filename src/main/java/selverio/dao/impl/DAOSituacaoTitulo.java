/*
 * Returns SituacaoTitulo as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SituacaoTitulo;

import selverio.dao.CoreBaseDAO;

public class DAOSituacaoTitulo extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoTitulo.class;
	}

}
