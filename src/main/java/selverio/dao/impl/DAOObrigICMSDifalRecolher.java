/*
 * Extends CoreBaseDAO and only returns ObrigICMSDifalRecolher as its entity class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ObrigICMSDifalRecolher;

import selverio.dao.CoreBaseDAO;

public class DAOObrigICMSDifalRecolher extends CoreBaseDAO {

	@Override
	public Class getVOClass() {		
		return ObrigICMSDifalRecolher.class;
	}
	
}
