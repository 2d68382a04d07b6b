package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfPagamentoNfPropria entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfPagamentoNfPropria extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfPagamentoNfPropria.class;
    }

}
