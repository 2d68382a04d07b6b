/*
 * Data access object that binds the inherited CoreBaseDAO operations to
 * ClienteFinanceiroSocioAutorizado.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClienteFinanceiroSocioAutorizado;

import selverio.dao.CoreBaseDAO;

public class DAOClienteFinanceiroSocioAutorizado extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClienteFinanceiroSocioAutorizado.class;
    }
}
