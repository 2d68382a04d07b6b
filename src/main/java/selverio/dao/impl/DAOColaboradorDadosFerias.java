/*
 * Binds CoreBaseDAO to the ColaboradorDadosFerias entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ColaboradorDadosFerias;

import selverio.dao.CoreBaseDAO;

public class DAOColaboradorDadosFerias extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ColaboradorDadosFerias.class;
    }
}
