/*
 * Binds CoreBaseDAO to the ModalidadeGeracaoGps entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModalidadeGeracaoGps;

import selverio.dao.CoreBaseDAO;

public class DAOModalidadeGeracaoGps extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return ModalidadeGeracaoGps.class;
	}

}
