/*
 * Returns SpedContabilTipoDoc as the entity class, so inherited data-access operations act on it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SpedContabilTipoDoc;

import selverio.dao.CoreBaseDAO;

public class DAOSpedContabilTipoDoc extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SpedContabilTipoDoc.class;
	}

}
