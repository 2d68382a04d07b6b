/*
 * Names ModeloFiscalPisCofins as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloFiscalPisCofins;

import selverio.dao.CoreBaseDAO;

public class DAOModeloFiscalPisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ModeloFiscalPisCofins.class;
    }

}
