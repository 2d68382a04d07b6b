/*
 * Ties the base DAO to the ConfiguracaoPCPAtivo entity through getVOClass and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracaoPCPAtivo;

import selverio.dao.CoreBaseDAO;

public class DAOConfiguracaoPCPAtivo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracaoPCPAtivo.class;
    }
}
