/*
 * Binds the generic CoreBaseDAO operations to the UnificacaoPedido entity through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.UnificacaoPedido;

import selverio.dao.CoreBaseDAO;

public class DAOUnificacaoPedido extends CoreBaseDAO{
    
    @Override
    public Class getVOClass() {
        return UnificacaoPedido.class;
    }
    
}
