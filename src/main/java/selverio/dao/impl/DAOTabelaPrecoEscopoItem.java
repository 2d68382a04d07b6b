/*
 * Ties CoreBaseDAO to the TabelaPrecoEscopoItem entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaPrecoEscopoItem;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaPrecoEscopoItem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoEscopoItem.class;
    }
}
