/*
 * Ties the inherited CoreBaseDAO to the IncidenciaIpi entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IncidenciaIpi;

import selverio.dao.CoreBaseDAO;

public class DAOIncidenciaIpi extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IncidenciaIpi.class;
    }
}
