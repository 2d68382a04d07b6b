/*
 * Binds the inherited CoreBaseDAO operations to the CartoesConsumo entity, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CartoesConsumo;

import selverio.dao.CoreBaseDAO;

public class DAOCartoesConsumo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CartoesConsumo.class;
    }

}
