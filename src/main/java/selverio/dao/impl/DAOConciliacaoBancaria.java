/*
 * Binds CoreBaseDAO to the ConciliacaoBancaria entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConciliacaoBancaria;

import selverio.dao.CoreBaseDAO;

public class DAOConciliacaoBancaria extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConciliacaoBancaria.class;
    }
}
