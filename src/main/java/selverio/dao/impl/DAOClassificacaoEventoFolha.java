/*
 * Supplies ClassificacaoEventoFolha as the entity class that the inherited base DAO operations
 * work on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoEventoFolha;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoEventoFolha extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClassificacaoEventoFolha.class;
    }

}
