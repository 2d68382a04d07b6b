package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfAdicionalProduto;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfAdicionalProduto entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfAdicionalProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfAdicionalProduto.class;
    }
}
