/*
 * Names TipoRegimeTrabalhista as the value class of this CoreBaseDAO subclass by returning it from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoRegimeTrabalhista;

import selverio.dao.CoreBaseDAO;

public class DAOTipoRegimeTrabalhista extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoRegimeTrabalhista.class;
    }
}
