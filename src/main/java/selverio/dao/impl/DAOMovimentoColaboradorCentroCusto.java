/*
 * Names MovimentoColaboradorCentroCusto as the entity class of a DAO that adds no own queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MovimentoColaboradorCentroCusto;

import selverio.dao.CoreBaseDAO;

public class DAOMovimentoColaboradorCentroCusto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MovimentoColaboradorCentroCusto.class;
    }

}
