/*
 * Binds CoreBaseDAO to the ColaboradorSalario entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ColaboradorSalario;

import selverio.dao.CoreBaseDAO;

public class DAOColaboradorSalario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ColaboradorSalario.class;
    }
}
