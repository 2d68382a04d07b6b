/*
 * Binds the inherited CoreBaseDAO operations to the CaracteristicaProduto entity, adding no
 * queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CaracteristicaProduto;

import selverio.dao.CoreBaseDAO;

public class DAOCaracteristicaProduto extends CoreBaseDAO {

    
    
    @Override
    public Class getVOClass() {
        return CaracteristicaProduto.class;
    }
    
    
            
}
