/*
 * Ties the CoreBaseDAO base to the ApuracaoPisM220 entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPisM220;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPisM220 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPisM220.class;
    }
}
