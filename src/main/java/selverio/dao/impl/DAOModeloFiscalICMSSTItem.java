/*
 * Names ModeloFiscalICMSSTItem as the entity class of a DAO that adds no queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloFiscalICMSSTItem;

import selverio.dao.CoreBaseDAO;

public class DAOModeloFiscalICMSSTItem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ModeloFiscalICMSSTItem.class;
    }

}
