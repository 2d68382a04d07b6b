/*
 * Ties the CoreBaseDAO base to the ApuracaoPisM350 entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPisM350;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPisM350 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPisM350.class;
    }
}
