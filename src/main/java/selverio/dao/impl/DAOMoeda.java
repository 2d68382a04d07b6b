/*
 * Names Moeda as the entity class of a DAO without queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Moeda;

import selverio.dao.CoreBaseDAO;

public class DAOMoeda extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Moeda.class;
    }

}
