/*
 * Returns SpedEcf as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SpedEcf;

import selverio.dao.CoreBaseDAO;

public class DAOSpedEcf extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SpedEcf.class;
	}

}
