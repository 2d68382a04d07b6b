/*
 * Binds this CoreBaseDAO subclass to OpcoesECommerce by returning that class from getVOClass, with
 * no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesECommerce;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesECommerce extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesECommerce.class;
    }

}
