/*
 * Binds CoreBaseDAO to the Complemento entity, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Complemento;

import selverio.dao.CoreBaseDAO;

public class DAOComplemento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Complemento.class;
    }
}
