/*
 * Ties the base DAO to the ConfPlanilhaExcelEventos entity through getVOClass and adds no queries
 * of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfPlanilhaExcelEventos;

import selverio.dao.CoreBaseDAO;

public class DAOConfPlanilhaExcelEventos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfPlanilhaExcelEventos.class;
    }

}
