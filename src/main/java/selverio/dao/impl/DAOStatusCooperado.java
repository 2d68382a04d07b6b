/*
 * Returns StatusCooperado as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusCooperado;

import selverio.dao.CoreBaseDAO;

public class DAOStatusCooperado extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusCooperado.class;
	}

}
