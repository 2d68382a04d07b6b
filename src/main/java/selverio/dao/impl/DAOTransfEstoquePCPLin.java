/*
 * Data access object whose getVOClass names TransfEstoquePCPLin; it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransfEstoquePCPLin;

import selverio.dao.CoreBaseDAO;

public class DAOTransfEstoquePCPLin extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TransfEstoquePCPLin.class;
    }
}
