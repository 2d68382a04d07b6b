/*
 * Ties CoreBaseDAO to the TabelaProcessosEsoc entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TabelaProcessosEsoc;

import selverio.dao.CoreBaseDAO;

public class DAOTabelaProcessosEsoc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaProcessosEsoc.class;
    }
}
