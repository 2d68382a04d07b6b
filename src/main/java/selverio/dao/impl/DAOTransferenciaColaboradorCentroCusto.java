/*
 * Data access object for TransferenciaColaboradorCentroCusto, with an empty explicit constructor;
 * getVOClass names that entity, and it adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransferenciaColaboradorCentroCusto;

import selverio.dao.CoreBaseDAO;

public class DAOTransferenciaColaboradorCentroCusto extends CoreBaseDAO {

    public DAOTransferenciaColaboradorCentroCusto() {
    }

    @Override
    public Class getVOClass() {
        return TransferenciaColaboradorCentroCusto.class;
    }
}
