package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfAdicionalProdImg;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfAdicionalProdImg entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfAdicionalProdImg extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfAdicionalProdImg.class;
    }
}
