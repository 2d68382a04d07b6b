/*
 * Returns SubApuracaoICMS as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SubApuracaoICMS;

import selverio.dao.CoreBaseDAO;

public class DAOSubApuracaoICMS extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SubApuracaoICMS.class;
	}

}
