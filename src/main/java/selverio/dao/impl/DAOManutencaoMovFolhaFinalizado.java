/*
 * Binds CoreBaseDAO to the ManutencaoMovFolhaFinalizado entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ManutencaoMovFolhaFinalizado;

import selverio.dao.CoreBaseDAO;

public class DAOManutencaoMovFolhaFinalizado extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManutencaoMovFolhaFinalizado.class;
	}

}
