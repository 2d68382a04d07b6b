package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.InfoAdicionalRotinaPeriodica;

import selverio.dao.CoreBaseDAO;

/**
 * DAO for InfoAdicionalRotinaPeriodica entities; adds nothing beyond what CoreBaseDAO provides.
 */
public class DAOInfoAdicionalRotinaPeriodica extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return InfoAdicionalRotinaPeriodica.class;
    }
}
