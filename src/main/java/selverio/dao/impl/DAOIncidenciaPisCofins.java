/*
 * Ties the inherited CoreBaseDAO to the IncidenciaPisCofins entity, whose class getVOClass
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IncidenciaPisCofins;

import selverio.dao.CoreBaseDAO;

public class DAOIncidenciaPisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IncidenciaPisCofins.class;
    }
}
