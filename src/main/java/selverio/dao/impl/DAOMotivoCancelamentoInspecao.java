/*
 * Names MotivoCancelamentoInspecao as the entity class of a DAO that adds no own queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MotivoCancelamentoInspecao;

import selverio.dao.CoreBaseDAO;

public class DAOMotivoCancelamentoInspecao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MotivoCancelamentoInspecao.class;
    }

}
