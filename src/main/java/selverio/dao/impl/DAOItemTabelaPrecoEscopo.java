/*
 * Ties this CoreBaseDAO subclass to the ItemTabelaPrecoEscopo entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemTabelaPrecoEscopo;

import selverio.dao.CoreBaseDAO;

public class DAOItemTabelaPrecoEscopo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemTabelaPrecoEscopo.class;
    }
}
