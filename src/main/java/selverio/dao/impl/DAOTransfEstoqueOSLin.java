/*
 * Data access object whose getVOClass names TransfEstoqueOSLin; it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransfEstoqueOSLin;

import selverio.dao.CoreBaseDAO;

public class DAOTransfEstoqueOSLin extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TransfEstoqueOSLin.class;
    }
    
}
