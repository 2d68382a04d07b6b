/*
 * Supplies ParamFinanFolhaTipoFolha through getVOClass, its only member, and adds no queries to
 * CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParamFinanFolhaTipoFolha;

import selverio.dao.CoreBaseDAO;

public class DAOParamFinanFolhaTipoFolha extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParamFinanFolhaTipoFolha.class;
    }
    
}
