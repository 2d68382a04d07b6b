/*
 * Supplies FusoHorario.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.FusoHorario;

import selverio.dao.CoreBaseDAO;

public class DAOFusoHorario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return FusoHorario.class;
    }

}
