/*
 * Extends CoreBaseDAO and only returns ObjectObsDinamica as its entity class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ObjectObsDinamica;

import selverio.dao.CoreBaseDAO;

public class DAOObjectObsDinamica extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return ObjectObsDinamica.class;
	}
	
}
