/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoColaborador.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoColaborador;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoColaborador extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoColaborador.class;
	}

}
