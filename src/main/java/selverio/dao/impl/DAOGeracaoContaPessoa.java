/*
 * Supplies GeracaoContaPessoa.class through getVOClass to CoreBaseDAO and adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoContaPessoa;

import selverio.dao.CoreBaseDAO;

/**
 * Classe DAO da classe vo GeracaoContaPessoa
 *
 */
public class DAOGeracaoContaPessoa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoContaPessoa.class;
    }

}
