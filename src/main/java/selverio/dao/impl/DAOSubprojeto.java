/*
 * Returns Subprojeto as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Subprojeto;

import selverio.dao.CoreBaseDAO;

public class DAOSubprojeto extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return Subprojeto.class;
	}

}
