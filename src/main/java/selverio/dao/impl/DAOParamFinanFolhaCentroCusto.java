/*
 * Supplies ParamFinanFolhaCentroCusto through getVOClass, its only member, and adds no queries to
 * CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParamFinanFolhaCentroCusto;

import selverio.dao.CoreBaseDAO;

public class DAOParamFinanFolhaCentroCusto extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParamFinanFolhaCentroCusto.class;
    }
    
}
