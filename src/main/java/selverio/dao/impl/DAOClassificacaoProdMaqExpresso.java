/*
 * Returns ClassificacaoProdMaqExpresso from getVOClass, so the inherited base DAO operations act
 * on that entity.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoProdMaqExpresso;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoProdMaqExpresso extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoProdMaqExpresso.class;
    }

}
