/*
 * Supplies ClassificacaoPergResp as the entity class that the inherited base DAO operations work
 * on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoPergResp;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoPergResp extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoPergResp.class;
    }
}
