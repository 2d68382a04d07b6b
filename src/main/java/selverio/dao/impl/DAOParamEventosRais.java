/*
 * Supplies ParamEventosRais through getVOClass, its only member, and adds no queries to
 * CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParamEventosRais;

import selverio.dao.CoreBaseDAO;

public class DAOParamEventosRais extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParamEventosRais.class;
    }
    
}
