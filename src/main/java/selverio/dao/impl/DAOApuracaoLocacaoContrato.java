/*
 * Ties the CoreBaseDAO base to the ApuracaoLocacaoContrato entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoLocacaoContrato;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoLocacaoContrato extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoLocacaoContrato.class;
    }
}
