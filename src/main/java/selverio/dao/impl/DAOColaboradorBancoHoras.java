/*
 * Binds CoreBaseDAO to the ColaboradorBancoHoras entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ColaboradorBancoHoras;

import selverio.dao.CoreBaseDAO;

public class DAOColaboradorBancoHoras extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ColaboradorBancoHoras.class;
    }
}
