/*
 * Ties the inherited CoreBaseDAO to the GrupoTipoDoc entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoTipoDoc;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoTipoDoc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoTipoDoc.class;
    }
}
