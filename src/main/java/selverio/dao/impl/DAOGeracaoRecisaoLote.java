/*
 * Supplies GeracaoRecisaoLote.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoRecisaoLote;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoRecisaoLote extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoRecisaoLote.class;
    }
}
