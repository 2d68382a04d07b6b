/*
 * Ties CoreBaseDAO to the TabelaEscopo entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaEscopo;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaPrecoEscopo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaEscopo.class;
    }
}
