/*
 * Returns SubEspecie as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreBaseDAO;

public class DAOSubEspecie extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SubEspecie.class;
	}

}
