/*
 * Data access object that binds the inherited CoreBaseDAO operations to CodigoBarrasEmbProducao.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoBarrasEmbProducao;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoBarrasEmbProducao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoBarrasEmbProducao.class;
    }
}
