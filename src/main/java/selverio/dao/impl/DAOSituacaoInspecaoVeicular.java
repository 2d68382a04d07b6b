/*
 * Returns SituacaoInspecaoVeicular as the entity class, so inherited data-access operations work
 * on that type.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.SituacaoInspecaoVeicular;

import selverio.dao.CoreBaseDAO;

public class DAOSituacaoInspecaoVeicular extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoInspecaoVeicular.class;
	}

}
