/*
 * Binds CoreBaseDAO to the ManutencaoRotinasPeriodicasPessoas entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ManutencaoRotinasPeriodicasPessoas;

import selverio.dao.CoreBaseDAO;

public class DAOManutencaoRotinasPeriodicasPessoas extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManutencaoRotinasPeriodicasPessoas.class;
	}

}
