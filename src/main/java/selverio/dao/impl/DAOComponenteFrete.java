/*
 * Binds CoreBaseDAO to the ComponenteFrete entity, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ComponenteFrete;

import selverio.dao.CoreBaseDAO;

public class DAOComponenteFrete extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ComponenteFrete.class;
    }
}
