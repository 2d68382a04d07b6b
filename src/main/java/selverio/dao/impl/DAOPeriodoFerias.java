/*
 * Data access object for PeriodoFerias entities, which it names through the getVOClass override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PeriodoFerias;

import selverio.dao.CoreBaseDAO;

public class DAOPeriodoFerias extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PeriodoFerias.class;
    }
}
