/*
 * Returns SpedFiscal as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SpedFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOSpedFiscal extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SpedFiscal.class;
	}

}
