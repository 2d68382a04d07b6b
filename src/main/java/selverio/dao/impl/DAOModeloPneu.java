/*
 * Names ModeloPneu as the entity class of a DAO without queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloPneu;

import selverio.dao.CoreBaseDAO;

public class DAOModeloPneu extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ModeloPneu.class;
    }

}
