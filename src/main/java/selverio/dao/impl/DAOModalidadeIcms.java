/*
 * Binds CoreBaseDAO to the ModalidadeIcms entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModalidadeIcms;

import selverio.dao.CoreBaseDAO;

public class DAOModalidadeIcms extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ModalidadeIcms.class;
	}

}
