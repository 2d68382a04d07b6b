/*
 * Returns SegundaViaDocumento as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SegundaViaDocumento;

import selverio.dao.CoreBaseDAO;

public class DAOSegundaViaDocumento extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SegundaViaDocumento.class;
	}

}
