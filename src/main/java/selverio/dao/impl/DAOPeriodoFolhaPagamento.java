/*
 * Data access object for PeriodoFolhaPagamento entities, which it names through the getVOClass
 * override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PeriodoFolhaPagamento;

import selverio.dao.CoreBaseDAO;

public class DAOPeriodoFolhaPagamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PeriodoFolhaPagamento.class;
    }
}
