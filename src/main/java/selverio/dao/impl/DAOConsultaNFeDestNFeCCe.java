/*
 * Ties the base DAO to the ConsultaNFeDestNFeCCe entity through getVOClass and adds no queries of
 * its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConsultaNFeDestNFeCCe;

import selverio.dao.CoreBaseDAO;

public class DAOConsultaNFeDestNFeCCe extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConsultaNFeDestNFeCCe.class;
    }
}
