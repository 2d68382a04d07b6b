/*
 * Extends CoreBaseDAO; its only override, getVOClass, returns TipoCalculo.class, and no other
 * methods are added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoCalculo;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DAOTipoCalculo extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoCalculo.class;
	}

}
