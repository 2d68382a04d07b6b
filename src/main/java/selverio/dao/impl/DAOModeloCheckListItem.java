/*
 * Binds CoreBaseDAO to the ModeloCheckListItem entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloCheckListItem;

import selverio.dao.CoreBaseDAO;

public class DAOModeloCheckListItem extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ModeloCheckListItem.class;
	}

}
