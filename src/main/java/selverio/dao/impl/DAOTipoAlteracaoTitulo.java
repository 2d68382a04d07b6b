/*
 * Ties CoreBaseDAO to the TipoAlteracaoTitulo entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAlteracaoTitulo;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAlteracaoTitulo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAlteracaoTitulo.class;
    }
}
