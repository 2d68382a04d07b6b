/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPergResp.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPergResp;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoPergResp extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPergResp.class;
	}

}
