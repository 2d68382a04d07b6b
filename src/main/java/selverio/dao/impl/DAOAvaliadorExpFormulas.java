/*
 * Ties the CoreBaseDAO base to the AvaliadorExpFormulas entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AvaliadorExpFormulas;

import selverio.dao.CoreBaseDAO;

public class DAOAvaliadorExpFormulas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AvaliadorExpFormulas.class;
    }

}
