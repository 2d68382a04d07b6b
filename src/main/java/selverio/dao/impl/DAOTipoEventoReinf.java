/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoEventoReinf.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoEventoReinf;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoEventoReinf extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoEventoReinf.class;
	}

}
