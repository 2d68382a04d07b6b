/*
 * Ties the CoreBaseDAO base to the ApuracaoPisM210 entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPisM210;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPisM210 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPisM210.class;
    }
}
