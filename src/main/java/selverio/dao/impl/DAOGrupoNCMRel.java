/*
 * Ties the inherited CoreBaseDAO to the GrupoNCMRel entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoNCMRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoNCMRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoNCMRel.class;
    }
}
