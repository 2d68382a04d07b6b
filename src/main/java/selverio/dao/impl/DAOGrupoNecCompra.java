/*
 * Ties the inherited CoreBaseDAO to the GrupoNecCompra entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoNecCompra;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoNecCompra extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoNecCompra.class;
    }
}
