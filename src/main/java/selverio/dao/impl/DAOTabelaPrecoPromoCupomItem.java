/*
 * Ties CoreBaseDAO to the TabelaPrecoPromoCupomItem entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaPrecoPromoCupomItem;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaPrecoPromoCupomItem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoPromoCupomItem.class;
    }

}
