/*
 * Binds this CoreBaseDAO subclass to OpcoesInspecaoVeicularEscopo by returning that class from
 * getVOClass, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicularEscopo;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesInspecaoVeicularEscopo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesInspecaoVeicularEscopo.class;
    }

}
