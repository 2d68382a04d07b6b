/*
 * Ties the CoreBaseDAO base to the ApuracaoValoresCooperados entity and adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoValoresCooperados;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoValoresCooperados extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoValoresCooperados.class;
    }

}
