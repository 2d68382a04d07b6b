/*
 * Names MotivoDesoneracaoIcms as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MotivoDesoneracaoIcms;

import selverio.dao.CoreBaseDAO;

public class DAOMotivoDesoneracaoIcms extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MotivoDesoneracaoIcms.class;
    }

}
