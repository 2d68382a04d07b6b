/*
 * Binds the generic CoreBaseDAO operations to the TreinamentoContSistemas entity through
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TreinamentoContSistemas;

import selverio.dao.CoreBaseDAO;

public class DAOTreinamentoContSistemas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TreinamentoContSistemas.class;
    }

}
