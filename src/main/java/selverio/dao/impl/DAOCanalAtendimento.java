/*
 * Binds the inherited CoreBaseDAO operations to the CanalAtendimento entity, with no extra
 * queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CanalAtendimento;

import selverio.dao.CoreBaseDAO;

public class DAOCanalAtendimento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CanalAtendimento.class;
    }

}
