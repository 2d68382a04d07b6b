/*
 * Extends CoreBaseDAO; its only override, getVOClass, returns TipoCnab.class, and nothing else is
 * added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCnab;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoCnab extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCnab.class;
	}

}
