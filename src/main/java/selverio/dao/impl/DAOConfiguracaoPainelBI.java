/*
 * Ties the base DAO to the ConfiguracaoPainelBI entity through getVOClass and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracaoPainelBI;

import selverio.dao.CoreBaseDAO;

public class DAOConfiguracaoPainelBI extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracaoPainelBI.class;
    }

}
