/*
 * Supplies ParamCtbModFiscalNatOperacao through getVOClass, its only member, and adds no queries
 * to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ParamCtbModFiscalNatOperacao;

import selverio.dao.CoreBaseDAO;

public class DAOParamCtbModFiscalNatOperacao extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParamCtbModFiscalNatOperacao.class;
    }
    
}
