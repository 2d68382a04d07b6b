/*
 * Ties the CoreBaseDAO base to the AtualizacaoContribuicaoSindical entity and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtualizacaoContribuicaoSindical;

import selverio.dao.CoreBaseDAO;

public class DAOAtualizacaoContribuicaoSindical extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AtualizacaoContribuicaoSindical.class;
    }
}
