/*
 * Supplies CheckInOutVisita as the entity class for the inherited base DAO operations.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CheckInOutVisita;

import selverio.dao.CoreBaseDAO;

public class DAOCheckInOutVisita extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CheckInOutVisita.class;
    }
}
