/*
 * Binds CoreBaseDAO to the ManutencaoValoresPercAddSalario entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ManutencaoValoresPercAddSalario;

import selverio.dao.CoreBaseDAO;

public class DAOManutencaoValoresPercAddSalario extends CoreBaseDAO {
	

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManutencaoValoresPercAddSalario.class;
	}
	
}
