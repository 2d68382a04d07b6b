/*
 * Ties the inherited CoreBaseDAO to the GrupoServicoRPS entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoServicoRPS;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoServicoRPS extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoServicoRPS.class;
    }
}
