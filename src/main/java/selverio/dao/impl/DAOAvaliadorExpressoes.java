/*
 * Ties the CoreBaseDAO base to the AvaliadorExpressoes entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AvaliadorExpressoes;

import selverio.dao.CoreBaseDAO;

public class DAOAvaliadorExpressoes extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AvaliadorExpressoes.class;
    }

}
