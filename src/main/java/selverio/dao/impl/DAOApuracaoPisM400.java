/*
 * Ties the CoreBaseDAO base to the ApuracaoPisM400 entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPisM400;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPisM400 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPisM400.class;
    }
}
