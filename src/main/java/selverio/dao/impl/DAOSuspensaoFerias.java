/*
 * Returns SuspensaoFerias as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SuspensaoFerias;

import selverio.dao.CoreBaseDAO;

public class DAOSuspensaoFerias extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SuspensaoFerias.class;
	}

}
