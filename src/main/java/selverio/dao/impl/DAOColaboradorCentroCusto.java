/*
 * Binds CoreBaseDAO to the ColaboradorCentroCusto entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ColaboradorCentroCusto;

import selverio.dao.CoreBaseDAO;

public class DAOColaboradorCentroCusto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ColaboradorCentroCusto.class;
    }
}
