/*
 * Returns SubLocalizacaoProdutos as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SubLocalizacaoProdutos;

import selverio.dao.CoreBaseDAO;

public class DAOSubLocalizacaoProduto extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SubLocalizacaoProdutos.class;
	}

}
