/*
 * Supplies ParamCtbModFiscalSubEspecie through getVOClass, its only member, and adds no queries to
 * CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParamCtbModFiscalSubEspecie;

import selverio.dao.CoreBaseDAO;

public class DAOParamCtbModFiscalSubEspecie extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParamCtbModFiscalSubEspecie.class;
    }
    
}
