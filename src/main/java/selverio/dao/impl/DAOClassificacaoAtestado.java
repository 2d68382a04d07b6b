/*
 * Supplies ClassificacaoAtestado as the entity class that the inherited base DAO operations work
 * on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoAtestado;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoAtestado extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoAtestado.class;
    }
}
