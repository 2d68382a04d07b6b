/*
 * Ties the inherited CoreBaseDAO to the GrupoUnidFederativaRel entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoUnidFederativaRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoUnidFederativaRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoUnidFederativaRel.class;
    }

}
