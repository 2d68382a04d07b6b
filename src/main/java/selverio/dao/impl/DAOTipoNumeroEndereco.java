/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoNumeroEndereco.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoNumeroEndereco;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoNumeroEndereco extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoNumeroEndereco.class;
	}

}
