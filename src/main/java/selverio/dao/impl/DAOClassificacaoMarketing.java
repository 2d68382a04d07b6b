/*
 * Supplies ClassificacaoMarketing as the entity class that the inherited base DAO operations work
 * on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoMarketing;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoMarketing extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoMarketing.class;
    }

}
