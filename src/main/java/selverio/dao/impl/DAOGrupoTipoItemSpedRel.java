/*
 * Ties the inherited CoreBaseDAO to the GrupoTipoItemSpedRel entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoTipoItemSpedRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoTipoItemSpedRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoTipoItemSpedRel.class;
    }
}
