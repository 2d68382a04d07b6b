/*
 * Ties the CoreBaseDAO base to the ApuracaoPisM410 entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPisM410;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPisM410 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPisM410.class;
    }
}
