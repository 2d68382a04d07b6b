/*
 * Ties the inherited CoreBaseDAO to the GrupoTipoDocFinancRel entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoTipoDocFinancRel;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoTipoDocFinancRel extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoTipoDocFinancRel.class;
    }
}
