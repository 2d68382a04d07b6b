/*
 * Ties the inherited CoreBaseDAO to the GrupoUsuariosMobile entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoUsuariosMobile;

import selverio.dao.CoreBaseDAO;

public class DAOGrupoUsuariosMobile extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GrupoUsuariosMobile.class;
    }
}
