/*
 * Ties the CoreBaseDAO base to the ApuracaoPisM205 entity and adds nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoPisM205;

import selverio.dao.CoreBaseDAO;

public class DAOApuracaoPisM205 extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoPisM205.class;
    }
}
