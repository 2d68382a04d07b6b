/*
 * Ties the CoreBaseDAO base to the ApuracaoPis entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPis;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPis extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPis.class;
    }
}
