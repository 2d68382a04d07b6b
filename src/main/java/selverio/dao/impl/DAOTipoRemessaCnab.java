/*
 * Names TipoRemessaCnab as the value class of this CoreBaseDAO subclass through its getVOClass
 * override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoRemessaCnab;

import selverio.dao.CoreBaseDAO;

public class DAOTipoRemessaCnab extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoRemessaCnab.class;
    }

}
