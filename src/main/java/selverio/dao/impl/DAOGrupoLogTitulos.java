/*
 * Ties the inherited CoreBaseDAO to the GrupoLogTitulos entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoLogTitulos;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoLogTitulos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoLogTitulos.class;
    }
}
