/*
 * Binds CoreBaseDAO to the MediaAfastamentoColaborador entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MediaAfastamentoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOMediaAfastamentoColaborador extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return MediaAfastamentoColaborador.class;
	}
}
