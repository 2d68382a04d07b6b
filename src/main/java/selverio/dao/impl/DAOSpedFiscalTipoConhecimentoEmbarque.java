/*
 * Returns SpedFiscalTipoConhecimentoEmbarque as the entity class, so every inherited data-access
 * operation works on that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SpedFiscalTipoConhecimentoEmbarque;

import selverio.dao.CoreBaseDAO;

public class DAOSpedFiscalTipoConhecimentoEmbarque extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SpedFiscalTipoConhecimentoEmbarque.class;
	}

}
