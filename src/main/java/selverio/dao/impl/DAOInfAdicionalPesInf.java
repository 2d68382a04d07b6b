package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfAdicionalPesInf;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfAdicionalPesInf entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfAdicionalPesInf extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfAdicionalPesInf.class;
    }
}
