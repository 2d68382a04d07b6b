/*
 * Ties the inherited CoreBaseDAO to the GrupoRamoAtividadeRel entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoRamoAtividadeRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoRamoAtividadeRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoRamoAtividadeRel.class;
    }
}
