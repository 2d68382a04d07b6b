/*
 * Binds the shared base DAO to the CentroResultadoContFin entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroResultadoContFin;

import selverio.dao.CoreBaseDAO;

public class DAOCentroResultadoContFin extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CentroResultadoContFin.class;
    }
}
