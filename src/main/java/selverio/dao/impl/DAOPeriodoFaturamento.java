/*
 * Data access object for PeriodoFaturamento entities, which it names through the getVOClass
 * override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PeriodoFaturamento;

import selverio.dao.CoreBaseDAO;

public class DAOPeriodoFaturamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PeriodoFaturamento.class;
    }

}
