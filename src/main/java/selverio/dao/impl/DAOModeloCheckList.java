/*
 * Binds CoreBaseDAO to the ModeloCheckList entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloCheckList;

import selverio.dao.CoreBaseDAO;

public class DAOModeloCheckList extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return ModeloCheckList.class;
	}

}
