/*
 * Ties the inherited CoreBaseDAO to the GrupoSubespecieRel entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoSubespecieRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoSubespecieRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoSubespecieRel.class;
    }
}
