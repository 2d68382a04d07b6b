/*
 * Names TipoSalario as the value class of this CoreBaseDAO subclass through its getVOClass
 * override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoSalario;

import selverio.dao.CoreBaseDAO;

public class DAOTipoSalario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoSalario.class;
    }
}
