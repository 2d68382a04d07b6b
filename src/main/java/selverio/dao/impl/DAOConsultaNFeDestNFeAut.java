/*
 * Ties the base DAO to the ConsultaNFeDestNFeAut entity through getVOClass and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConsultaNFeDestNFeAut;

import selverio.dao.CoreBaseDAO;

public class DAOConsultaNFeDestNFeAut extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConsultaNFeDestNFeAut.class;
    }
}
