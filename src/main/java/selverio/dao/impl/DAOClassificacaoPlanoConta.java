/*
 * Supplies ClassificacaoPlanoConta as the entity class that the inherited base DAO operations work
 * on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoPlanoConta;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoPlanoConta extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoPlanoConta.class;
    }

}
