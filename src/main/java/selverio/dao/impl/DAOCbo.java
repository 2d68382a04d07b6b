/*
 * Binds the inherited CoreBaseDAO operations to the Cbo entity, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cbo;

import selverio.dao.CoreBaseDAO;

public class DAOCbo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Cbo.class;
    }

}
