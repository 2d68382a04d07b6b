/*
 * Ties the base DAO to the ConsultaNFeDestNFeCanc entity through getVOClass and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConsultaNFeDestNFeCanc;

import selverio.dao.CoreBaseDAO;

public class DAOConsultaNFeDestNFeCanc extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConsultaNFeDestNFeCanc.class;
    }
}
