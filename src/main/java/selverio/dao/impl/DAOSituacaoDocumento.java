/*
 * Returns SituacaoDocumento as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SituacaoDocumento;

import selverio.dao.CoreBaseDAO;

public class DAOSituacaoDocumento extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoDocumento.class;
	}

}
