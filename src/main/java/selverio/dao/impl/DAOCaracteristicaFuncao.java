/*
 * Binds the inherited CoreBaseDAO operations to the CaracteristicaFuncao entity, adding no further
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CaracteristicaFuncao;

import selverio.dao.CoreBaseDAO;

public class DAOCaracteristicaFuncao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CaracteristicaFuncao.class;
    }

}
