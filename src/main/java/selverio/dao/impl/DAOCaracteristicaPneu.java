/*
 * Binds the inherited CoreBaseDAO operations to the CaracteristicaPneu entity, adding no further
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CaracteristicaPneu;

import selverio.dao.CoreBaseDAO;

public class DAOCaracteristicaPneu extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CaracteristicaPneu.class;
    }

}
