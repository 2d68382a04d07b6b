/*
 * Binds CoreBaseDAO to the MetaControleGerencial entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MetaControleGerencial;

import selverio.dao.CoreBaseDAO;

public class DAOMetaControleGerencial extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return MetaControleGerencial.class;
	}

}
