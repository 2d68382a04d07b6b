/*
 * Names ConfPlanilhaExcelCotCompra as this DAO's entity class; everything else is inherited from
 * CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfPlanilhaExcelCotCompra;

import selverio.dao.CoreBaseDAO;

public class DAOConfPlanilhaExcelCotCompra extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConfPlanilhaExcelCotCompra.class;
    }
}
