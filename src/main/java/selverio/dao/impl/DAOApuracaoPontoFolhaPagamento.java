/*
 * Ties the CoreBaseDAO base to the ApuracaoPontoFolhaPagamento entity and adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPontoFolhaPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPontoFolhaPagamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPontoFolhaPagamento.class;
    }

}
