/*
 * Binds CoreBaseDAO to the MeioPagamento entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MeioPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOMeioPagamento extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return MeioPagamento.class;
	}

}
