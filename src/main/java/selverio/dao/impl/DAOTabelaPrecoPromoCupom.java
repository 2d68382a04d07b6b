/*
 * Ties CoreBaseDAO to the TabelaPrecoPromoCupom entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaPrecoPromoCupom;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaPrecoPromoCupom extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoPromoCupom.class;
    }

}
