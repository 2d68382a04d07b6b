/*
 * Returns TabelaAtualizacaoPlanoSaude as the entity class, so inherited data-access operations
 * work on that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaAtualizacaoPlanoSaude;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaAtualizacaoPlanoSaude extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return TabelaAtualizacaoPlanoSaude.class;
	}

}
