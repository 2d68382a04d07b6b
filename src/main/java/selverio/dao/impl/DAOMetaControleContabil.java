/*
 * Binds CoreBaseDAO to the MetaControleContabil entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MetaControleContabil;

import selverio.dao.CoreBaseDAO;

public class DAOMetaControleContabil extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return MetaControleContabil.class;
	}


}
