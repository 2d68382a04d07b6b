/*
 * Binds CoreBaseDAO to the ModeloCheckListItemOpcao entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloCheckListItemOpcao;

import selverio.dao.CoreBaseDAO;

public class DAOModeloCheckListItemOpcao extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return ModeloCheckListItemOpcao.class;
	}

}
