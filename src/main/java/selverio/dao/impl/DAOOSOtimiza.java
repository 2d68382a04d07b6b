/*
 * Extends CoreBaseDAO and only returns OSOtimiza as its entity class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OSOtimiza;

import selverio.dao.CoreBaseDAO;

public class DAOOSOtimiza extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return OSOtimiza.class;
	}
	
}
