/*
 * Returns ServidorFTP as the entity class for every inherited data-access operation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ServidorFTP;

import selverio.dao.CoreBaseDAO;

public class DAOServidorFTP extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return ServidorFTP.class;
	}

}
