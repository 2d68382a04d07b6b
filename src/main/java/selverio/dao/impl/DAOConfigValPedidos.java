/*
 * Ties the base DAO to the ConfigValPedidos entity through getVOClass and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfigValPedidos;

import selverio.dao.CoreBaseDAO;

public class DAOConfigValPedidos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfigValPedidos.class;
    }

}
