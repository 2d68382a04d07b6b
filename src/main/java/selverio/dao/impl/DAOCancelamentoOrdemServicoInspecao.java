/*
 * Binds the inherited CoreBaseDAO operations to the CancelamentoOrdemServicoInspecao entity,
 * adding no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CancelamentoOrdemServicoInspecao;

import selverio.dao.CoreBaseDAO;

public class DAOCancelamentoOrdemServicoInspecao extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return CancelamentoOrdemServicoInspecao.class;
    }

}
