/*
 * Ties CoreBaseDAO to the TipoAdvertencia entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoAdvertencia;

import selverio.dao.CoreBaseDAO;

public class DAOTipoAdvertencia extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoAdvertencia.class;
    }
}
