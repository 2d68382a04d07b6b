/*
 * Binds the inherited CoreBaseDAO operations to the CategoriaSefip entity, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CategoriaSefip;

import selverio.dao.CoreBaseDAO;

public class DAOCategoriaSEFIP extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CategoriaSefip.class;
    }

}
