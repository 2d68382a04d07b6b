/*
 * Extends CoreBaseDAO; its only override, getVOClass, returns TipoInspecao.class, and nothing else
 * is added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoInspecao;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings("rawtypes")
public class DAOTipoInspecao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoInspecao.class;
	}

}
