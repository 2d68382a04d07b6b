/*
 * Names TipoReembolsoContSistemas as the value class of this CoreBaseDAO subclass by returning it
 * from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoReembolsoContSistemas;

import selverio.dao.CoreBaseDAO;

public class DAOTipoReembolsoContSistemas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoReembolsoContSistemas.class;
    }
}
