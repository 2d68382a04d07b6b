/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoDocAntCTe.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoDocAntCTe;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoDocAntCTe extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoDocAntCTe.class;
	}

}
