/*
 * Binds CoreBaseDAO to the CondicaoUsoEvtCTe entity, with no extra queries.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CondicaoUsoEvtCTe;

import selverio.dao.CoreBaseDAO;

public class DAOCondicaoUsoEvtCTe extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CondicaoUsoEvtCTe.class;
    }

}
