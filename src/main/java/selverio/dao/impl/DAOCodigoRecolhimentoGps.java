/*
 * Data access object that binds the inherited CoreBaseDAO operations to CodigoRecolhimentoGps.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoRecolhimentoGps;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoRecolhimentoGps extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoRecolhimentoGps.class;
    }
}
