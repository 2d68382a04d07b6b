/*
 * Supplies FormatoGeracaoBI.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.FormatoGeracaoBI;

import selverio.dao.CoreBaseDAO;

public class DAOFormatoGeracaoBI extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return FormatoGeracaoBI.class;
    }
}
