/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoOcorrenciaPonto.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoOcorrenciaPonto;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings("rawtypes")
public class DAOTipoOcorrenciaPonto extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoOcorrenciaPonto.class;
	}

}
