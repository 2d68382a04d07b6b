/*
 * Data access object whose getVOClass names TransfProdAtivos; it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransfProdAtivos;

import selverio.dao.CoreBaseDAO;

public class DAOTransfProdAtivos extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return TransfProdAtivos.class;
    }

    
}
