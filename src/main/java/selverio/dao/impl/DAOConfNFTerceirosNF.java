/*
 * Binds CoreBaseDAO to the ConfNFTerceirosNF entity, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfNFTerceirosNF;

import selverio.dao.CoreBaseDAO;

public class DAOConfNFTerceirosNF extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfNFTerceirosNF.class;
    }
}
