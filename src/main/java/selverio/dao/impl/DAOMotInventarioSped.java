/*
 * Names MotInventarioSped as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MotInventarioSped;

import selverio.dao.CoreBaseDAO;

public class DAOMotInventarioSped extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MotInventarioSped.class;
    }

}
