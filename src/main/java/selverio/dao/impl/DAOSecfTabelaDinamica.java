/*
 * Returns SecfTabelaDinamica as the entity class, so inherited data-access operations work on that
 * type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SecfTabelaDinamica;

import selverio.dao.CoreBaseDAO;

public class DAOSecfTabelaDinamica extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SecfTabelaDinamica.class;
	}

}
