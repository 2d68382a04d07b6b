/*
 * Ties the base DAO to the ConsultaNFeDestTransportes entity through getVOClass and adds no
 * queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConsultaNFeDestTransportes;

import selverio.dao.CoreBaseDAO;

public class DAOConsultaNFeDestTransportes extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConsultaNFeDestTransportes.class;
    }
}
