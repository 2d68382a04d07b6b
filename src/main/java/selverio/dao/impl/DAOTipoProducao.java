/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoProducao.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoProducao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoProducao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoProducao.class;
	}

}
