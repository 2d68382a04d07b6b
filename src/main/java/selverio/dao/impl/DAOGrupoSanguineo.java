/*
 * Ties the inherited CoreBaseDAO to the GrupoSanguineo entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoSanguineo;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoSanguineo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoSanguineo.class;
    }
}
