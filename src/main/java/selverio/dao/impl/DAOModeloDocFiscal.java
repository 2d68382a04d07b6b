/*
 * Binds CoreBaseDAO to the ModeloDocFiscal entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloDocFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOModeloDocFiscal extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ModeloDocFiscal.class;
	}

}
