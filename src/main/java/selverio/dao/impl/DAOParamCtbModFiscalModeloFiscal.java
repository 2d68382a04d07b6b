/*
 * Supplies ParamCtbModFiscalModeloFiscal through getVOClass, its only member, and adds no queries
 * to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParamCtbModFiscalModeloFiscal;

import selverio.dao.CoreBaseDAO;

public class DAOParamCtbModFiscalModeloFiscal extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParamCtbModFiscalModeloFiscal.class;
    }
    
}
