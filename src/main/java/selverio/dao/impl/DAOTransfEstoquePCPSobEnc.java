/*
 * Data access object whose getVOClass names TransfEstoquePCPSobEnc; it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransfEstoquePCPSobEnc;

import selverio.dao.CoreBaseDAO;

public class DAOTransfEstoquePCPSobEnc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TransfEstoquePCPSobEnc.class;
    }

}
