/*
 * Ties the inherited base DAO operations to the Cest entity class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cest;

import selverio.dao.CoreBaseDAO;

public class DAOCest extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Cest.class;
    }

}
