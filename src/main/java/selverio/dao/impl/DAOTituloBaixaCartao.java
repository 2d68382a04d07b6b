/*
 * Data access object whose getVOClass names TituloBaixaCartao; it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TituloBaixaCartao;

import selverio.dao.CoreBaseDAO;

public class DAOTituloBaixaCartao extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return TituloBaixaCartao.class;
    }
    
}
