/*
 * Binds the generic CoreBaseDAO operations to ValoresFichaLoteFab through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ValoresFichaLoteFab;

import selverio.dao.CoreBaseDAO;

public class DAOValoresFichaLoteFab extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
	return ValoresFichaLoteFab.class;
    }

}
