/*
 * Ties CoreBaseDAO to the TipoAlteracaoSalarial entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAlteracaoSalarial;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAlteracaoSalarial extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAlteracaoSalarial.class;
    }
}
