/*
 * Ties the inherited CoreBaseDAO to the GrupoRepresentantesRel entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoRepresentantesRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoRepresentantesRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoRepresentantesRel.class;
    }
}
