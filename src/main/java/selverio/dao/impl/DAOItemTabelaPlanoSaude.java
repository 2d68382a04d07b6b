/*
 * Ties this CoreBaseDAO subclass to the ItemTabelaPlanoSaude entity by returning that class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemTabelaPlanoSaude;

import selverio.dao.CoreBaseDAO;

public class DAOItemTabelaPlanoSaude extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ItemTabelaPlanoSaude.class;
    }

}
