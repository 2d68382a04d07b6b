/*
 * Ties the inherited CoreBaseDAO to the IncidenciaIcms entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IncidenciaIcms;

import selverio.dao.CoreBaseDAO;

public class DAOIncidenciaIcms extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IncidenciaIcms.class;
    }
}
