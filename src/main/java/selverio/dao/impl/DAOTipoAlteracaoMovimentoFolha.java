/*
 * Ties CoreBaseDAO to the TipoAlteracaoMovimentoFolha entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAlteracaoMovimentoFolha;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAlteracaoMovimentoFolha extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAlteracaoMovimentoFolha.class;
    }
}
