/*
 * Ties the base DAO to the ConfiguracaoCnab entity through getVOClass and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;

import selverio.dao.CoreBaseDAO;

public class DAOConfiguracaoCnab extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracaoCnab.class;
    }

}
