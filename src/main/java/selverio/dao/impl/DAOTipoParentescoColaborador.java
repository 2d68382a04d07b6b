/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoParentescoColaborador.class;
 * it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoParentescoColaborador;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoParentescoColaborador extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoParentescoColaborador.class;
	}

}
