/*
 * Supplies GeracaoTitulos.class through getVOClass to CoreBaseDAO and adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoTitulos;

import selverio.dao.CoreBaseDAO;

public class DAOGeracaoTitulos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoTitulos.class;
    }
}
