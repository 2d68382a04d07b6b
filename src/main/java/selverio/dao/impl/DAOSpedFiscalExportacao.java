/*
 * Returns SpedFiscalExportacao as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SpedFiscalExportacao;

import selverio.dao.CoreBaseDAO;

public class DAOSpedFiscalExportacao extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SpedFiscalExportacao.class;
	}

}
