/*
 * Ties the CoreBaseDAO base to the AtualizacaoValoresVT entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtualizacaoValoresVT;

import selverio.dao.CoreBaseDAO;

public class DAOAtualizacaoValoresVT extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return AtualizacaoValoresVT.class;
    }

}
