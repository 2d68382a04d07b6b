/*
 * Binds CoreBaseDAO to the MetodoEnsaio entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MetodoEnsaio;

import selverio.dao.CoreBaseDAO;

public class DAOMetodoEnsaio extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return MetodoEnsaio.class;
	}

}
