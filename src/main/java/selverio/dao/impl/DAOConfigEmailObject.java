/*
 * Ties the base DAO to the ConfigEmailObject entity through getVOClass and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfigEmailObject;

import selverio.dao.CoreBaseDAO;

public class DAOConfigEmailObject extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfigEmailObject.class;
    }
}
