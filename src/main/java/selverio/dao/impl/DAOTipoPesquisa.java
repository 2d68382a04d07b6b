/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPesquisa.class; it adds no
 * other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPesquisa;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoPesquisa extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPesquisa.class;
	}

}
