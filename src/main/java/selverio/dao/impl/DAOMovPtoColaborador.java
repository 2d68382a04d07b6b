/*
 * Names MovPtoColaborador as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MovPtoColaborador;

import selverio.dao.CoreBaseDAO;

public class DAOMovPtoColaborador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MovPtoColaborador.class;
    }

}
