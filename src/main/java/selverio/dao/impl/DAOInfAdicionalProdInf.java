package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfAdicionalProdInf;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfAdicionalProdInf entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfAdicionalProdInf extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfAdicionalProdInf.class;
    }
}
