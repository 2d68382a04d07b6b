/*
 * Names MovimentoCentroCustoColaborador as the entity class of a DAO that adds no own queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MovimentoCentroCustoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOMovimentoCentroCustoColaborador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MovimentoCentroCustoColaborador.class;
    }

}
