/*
 * Ties the base DAO to the ConfigLogUsuarios entity through getVOClass and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfigLogUsuarios;

import selverio.dao.CoreBaseDAO;

public class DAOConfigLogUsuarios extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfigLogUsuarios.class;
    }

}
