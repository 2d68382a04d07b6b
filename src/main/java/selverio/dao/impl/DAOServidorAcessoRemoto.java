/*
 * Returns ServidorAcessoRemoto as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ServidorAcessoRemoto;

import selverio.dao.CoreBaseDAO;

public class DAOServidorAcessoRemoto extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return ServidorAcessoRemoto.class;
	}

}
