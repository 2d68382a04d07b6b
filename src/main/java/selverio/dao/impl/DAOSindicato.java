/*
 * Returns Sindicato as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Sindicato;

import selverio.dao.CoreBaseDAO;

public class DAOSindicato extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return Sindicato.class;
	}

}
