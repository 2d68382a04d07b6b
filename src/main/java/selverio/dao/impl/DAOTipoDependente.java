/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoDependente.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoDependente;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoDependente extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoDependente.class;
	}

}
