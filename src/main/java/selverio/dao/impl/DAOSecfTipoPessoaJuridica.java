/*
 * Returns SecfTipoPessoaJuridica as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SecfTipoPessoaJuridica;

import selverio.dao.CoreBaseDAO;

public class DAOSecfTipoPessoaJuridica extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SecfTipoPessoaJuridica.class;
	}

}
