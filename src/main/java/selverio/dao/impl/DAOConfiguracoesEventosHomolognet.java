/*
 * Ties the base DAO to the ConfiguracoesEventosHomolognet entity through getVOClass and adds no
 * queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracoesEventosHomolognet;

import selverio.dao.CoreBaseDAO;

public class DAOConfiguracoesEventosHomolognet extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfiguracoesEventosHomolognet.class;
    }
}
