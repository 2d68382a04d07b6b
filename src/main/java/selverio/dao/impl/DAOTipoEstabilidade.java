/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoEstabilidade.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoEstabilidade;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoEstabilidade extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoEstabilidade.class;
	}

}
