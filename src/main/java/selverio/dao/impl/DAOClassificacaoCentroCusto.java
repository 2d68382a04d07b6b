/*
 * Supplies ClassificacaoCentroCusto as the entity class that the inherited base DAO operations
 * work on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoCentroCusto;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoCentroCusto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoCentroCusto.class;
    }
}
