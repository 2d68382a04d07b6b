/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoProducaoSped.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoProducaoSped;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoProducaoSped extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoProducaoSped.class;
	}

}
