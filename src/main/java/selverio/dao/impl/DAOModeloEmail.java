/*
 * Binds CoreBaseDAO to the ModeloEmail entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloEmail;

import selverio.dao.CoreBaseDAO;

public class DAOModeloEmail extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ModeloEmail.class;
	}

}
