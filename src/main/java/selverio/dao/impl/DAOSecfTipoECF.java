/*
 * Returns SecfTipoECF as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SecfTipoECF;

import selverio.dao.CoreBaseDAO;

public class DAOSecfTipoECF extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SecfTipoECF.class;
	}

}
