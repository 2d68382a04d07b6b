/*
 * Data access object for PinoRei entities, which it names through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PinoRei;

import selverio.dao.CoreBaseDAO;

public class DAOPinoRei extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PinoRei.class;
    }

}
