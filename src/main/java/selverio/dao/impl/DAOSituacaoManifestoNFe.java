/*
 * Returns SituacaoManifestoNFe as the entity class, so inherited data-access operations work on
 * that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SituacaoManifestoNFe;

import selverio.dao.CoreBaseDAO;

public class DAOSituacaoManifestoNFe extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoManifestoNFe.class;
	}

}
