/*
 * Binds CoreBaseDAO to the ManutencaoEventoColaborador entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ManutencaoEventoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOManutencaoEventoColaborador extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManutencaoEventoColaborador.class;
	}

}
