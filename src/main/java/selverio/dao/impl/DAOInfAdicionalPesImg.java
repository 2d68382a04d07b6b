package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfAdicionalPesImg;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfAdicionalPesImg entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfAdicionalPesImg extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfAdicionalPesImg.class;
    }
}
