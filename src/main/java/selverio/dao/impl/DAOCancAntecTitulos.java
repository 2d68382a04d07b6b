/*
 * Binds the inherited CoreBaseDAO operations to the CancAntecTitulos entity, with no extra
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CancAntecTitulos;

import selverio.dao.CoreBaseDAO;

public class DAOCancAntecTitulos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CancAntecTitulos.class;
    }

}
