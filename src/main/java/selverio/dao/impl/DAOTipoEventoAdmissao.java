/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoEventoAdmissao.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoEventoAdmissao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoEventoAdmissao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoEventoAdmissao.class;
	}

}
