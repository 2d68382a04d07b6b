/*
 * Supplies GeracaoTitulosFolhaPagamento.class through getVOClass to CoreBaseDAO and adds no
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoTitulosFolhaPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoTituloFolhaPagamento extends CoreBaseDAO{

	@Override
	public Class getVOClass() {
		return GeracaoTitulosFolhaPagamento.class;
	}

	
	
}
