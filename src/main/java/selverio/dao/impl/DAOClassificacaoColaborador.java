/*
 * Supplies ClassificacaoColaborador as the entity class that the inherited base DAO operations
 * work on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoColaborador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoColaborador.class;
    }

}
