/*
 * Ties the CoreBaseDAO base to the AvaliadorExpTabExp entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AvaliadorExpTabExp;

import selverio.dao.CoreBaseDAO;

public class DAOAvaliadorExpTabExp extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AvaliadorExpTabExp.class;
    }

}
