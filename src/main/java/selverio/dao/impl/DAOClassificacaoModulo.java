/*
 * Supplies ClassificacaoModulo as the entity class that the inherited base DAO operations work on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoModulo;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoModulo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoModulo.class;
    }

}
