/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoCooperado.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCooperado;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoCooperado extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCooperado.class;
	}

}
