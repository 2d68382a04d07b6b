/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoPerguntaPesquisa.class; it
 * adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoPerguntaPesquisa;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoPerguntaPesquisa extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoPerguntaPesquisa.class;
	}

}
