/*
 * Binds CoreBaseDAO to the ManutencaoFolhaPagamento entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ManutencaoFolhaPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOManutencaoFolhaPagamento extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManutencaoFolhaPagamento.class;
	}

}
