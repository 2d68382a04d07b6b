/*
 * Data access object for Periodicidade entities, which it names through the getVOClass override.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Periodicidade;

import selverio.dao.CoreBaseDAO;

public class DAOPeriodicidade extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Periodicidade.class;
    }

}
