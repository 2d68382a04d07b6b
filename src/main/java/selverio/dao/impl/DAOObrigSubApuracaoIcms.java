/*
 * Extends CoreBaseDAO and only returns ObrigSubApuracaoIcms as its entity class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ObrigSubApuracaoIcms;

import selverio.dao.CoreBaseDAO;

public class DAOObrigSubApuracaoIcms extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return ObrigSubApuracaoIcms.class;
	}
	
}
