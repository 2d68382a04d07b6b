/*
 * Ties the base DAO to the ContratoLocMaqExpressas entity through getVOClass and adds no queries
 * of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ContratoLocMaqExpressas;

import selverio.dao.CoreBaseDAO;

public class DAOContratoLocMaqExpressas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ContratoLocMaqExpressas.class;
    }
}
