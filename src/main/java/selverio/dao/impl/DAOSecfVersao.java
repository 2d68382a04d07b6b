/*
 * Returns SecfVersao as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SecfVersao;

import selverio.dao.CoreBaseDAO;

public class DAOSecfVersao extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SecfVersao.class;
	}

}
