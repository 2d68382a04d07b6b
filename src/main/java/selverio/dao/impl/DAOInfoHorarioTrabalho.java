package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfoHorarioTrabalho;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfoHorarioTrabalho entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfoHorarioTrabalho extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfoHorarioTrabalho.class;
    }
}
