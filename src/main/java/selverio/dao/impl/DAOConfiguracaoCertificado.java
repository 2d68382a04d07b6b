/*
 * Ties the base DAO to the ConfiguracaoCertificado entity through getVOClass and adds no queries
 * of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracaoCertificado;

import selverio.dao.CoreBaseDAO;

public class DAOConfiguracaoCertificado extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracaoCertificado.class;
    }
}
