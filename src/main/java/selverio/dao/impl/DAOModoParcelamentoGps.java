/*
 * Names ModoParcelamentoGps as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModoParcelamentoGps;

import selverio.dao.CoreBaseDAO;

public class DAOModoParcelamentoGps extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ModoParcelamentoGps.class;
    }

}
