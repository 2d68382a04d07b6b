/*
 * Ties the inherited CoreBaseDAO to the ImportacaoBi entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ImportacaoBi;

import selverio.dao.CoreBaseDAO;

public class DAOImportacaoBi extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ImportacaoBi.class;
    }
}
