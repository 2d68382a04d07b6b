/*
 * Ties the CoreBaseDAO base to the ApuracaoQuantidadeBancoHoras entity and adds no queries of its
 * own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoQuantidadeBancoHoras;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoQuantidadeBancoHoras extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoQuantidadeBancoHoras.class;
    }

}
