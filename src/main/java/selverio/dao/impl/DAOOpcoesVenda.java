/*
 * Binds this CoreBaseDAO subclass to OpcoesVendas by returning that class from getVOClass, with no
 * extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesVendas;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesVenda extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesVendas.class;
    }

}
