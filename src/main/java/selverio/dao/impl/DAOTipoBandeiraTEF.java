/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoBandeiraTEF.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoBandeiraTEF;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoBandeiraTEF extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoBandeiraTEF.class;
	}

}
