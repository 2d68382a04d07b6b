/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns
 * TipoOcorrenciaLancamentoFrete.class; it adds no queries or other methods of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoOcorrenciaLancamentoFrete;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings("rawtypes")
public class DAOTipoOcorrenciaLancamentoFrete extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoOcorrenciaLancamentoFrete.class;
	}

}
