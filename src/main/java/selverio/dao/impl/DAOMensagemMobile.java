/*
 * Binds CoreBaseDAO to the MensagemMobile entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MensagemMobile;

import selverio.dao.CoreBaseDAO;

public class DAOMensagemMobile extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return MensagemMobile.class;
	}

}
