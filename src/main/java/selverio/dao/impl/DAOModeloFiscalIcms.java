/*
 * Names ModeloFiscalIcms as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloFiscalIcms;

import selverio.dao.CoreBaseDAO;

public class DAOModeloFiscalIcms extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ModeloFiscalIcms.class;
    }

}
