/*
 * Data access object whose getVOClass names TransfEstoqueOSEnc; it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransfEstoqueOSEnc;

import selverio.dao.CoreBaseDAO;

public class DAOTransfEstoqueOSEnc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TransfEstoqueOSEnc.class;
    }
    
}
