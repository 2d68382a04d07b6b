/*
 * Supplies FornecedoraTicketAlimentacao.class through getVOClass to CoreBaseDAO and adds no
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.FornecedoraTicketAlimentacao;

import selverio.dao.CoreBaseDAO;

public class DAOFornecedoraTicketAlimentacao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return FornecedoraTicketAlimentacao.class;
	}
	
}
