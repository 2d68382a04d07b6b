package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfAdicionalPessoa;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfAdicionalPessoa entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfAdicionalPessoa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfAdicionalPessoa.class;
    }
}
