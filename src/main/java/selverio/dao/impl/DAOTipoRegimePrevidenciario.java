/*
 * Names TipoRegimePrevidenciario as the value class of this CoreBaseDAO subclass by returning it
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoRegimePrevidenciario;

import selverio.dao.CoreBaseDAO;

public class DAOTipoRegimePrevidenciario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoRegimePrevidenciario.class;
    }
}
