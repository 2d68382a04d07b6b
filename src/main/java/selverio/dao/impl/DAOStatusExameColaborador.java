/*
 * Returns StatusExameColaborador as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.StatusExameColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOStatusExameColaborador extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return StatusExameColaborador.class;
	}

}
