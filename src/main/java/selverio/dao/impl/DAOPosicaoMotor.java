/*
 * Data access object for PosicaoMotor entities, which it names through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PosicaoMotor;

import selverio.dao.CoreBaseDAO;

public class DAOPosicaoMotor extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PosicaoMotor.class;
    }

}
