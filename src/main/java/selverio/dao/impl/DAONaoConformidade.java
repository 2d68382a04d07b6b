/*
 * Serves the NaoConformidade entity through inherited CoreBaseDAO behaviour, with no extra
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NaoConformidade;

import selverio.dao.CoreBaseDAO;

public class DAONaoConformidade extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NaoConformidade.class;
    }
}
