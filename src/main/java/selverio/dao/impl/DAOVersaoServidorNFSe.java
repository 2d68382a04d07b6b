/*
 * Data-access class bound to the VersaoServidorNFSe entity, adding no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.VersaoServidorNFSe;

import selverio.dao.CoreBaseDAO;

public class DAOVersaoServidorNFSe extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return VersaoServidorNFSe.class;
    }
}
