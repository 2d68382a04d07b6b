/*
 * Supplies ClassificacaoOrdemCompra as the entity class that the inherited base DAO operations
 * work on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoOrdemCompra;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoOrdemCompra extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoOrdemCompra.class;
    }

}
