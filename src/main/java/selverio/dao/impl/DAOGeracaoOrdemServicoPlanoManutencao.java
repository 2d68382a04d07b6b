/*
 * Supplies GeracaoOrdemServicoPlanoManutencao.class through getVOClass to CoreBaseDAO and adds no
 * queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoOrdemServicoPlanoManutencao;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoOrdemServicoPlanoManutencao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoOrdemServicoPlanoManutencao.class;
    }
}
