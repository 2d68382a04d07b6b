/*
 * Returns ServidorEmail as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ServidorEmail;

import selverio.dao.CoreBaseDAO;

public class DAOServidorEmail extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return ServidorEmail.class;
	}

}
