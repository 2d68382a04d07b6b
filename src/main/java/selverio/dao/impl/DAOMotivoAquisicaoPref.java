/*
 * Names MotivoAquisicaoPref as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MotivoAquisicaoPref;

import selverio.dao.CoreBaseDAO;

public class DAOMotivoAquisicaoPref extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MotivoAquisicaoPref.class;
    }

}
