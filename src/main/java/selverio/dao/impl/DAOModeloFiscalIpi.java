/*
 * Names ModeloFiscalIpi as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;

import selverio.dao.CoreBaseDAO;

public class DAOModeloFiscalIpi extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ModeloFiscalIpi.class;
    }

}
