/*
 * Returns ServicoRPS as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ServicoRPS;

import selverio.dao.CoreBaseDAO;

public class DAOServicoRPS extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return ServicoRPS.class;
	}

}
