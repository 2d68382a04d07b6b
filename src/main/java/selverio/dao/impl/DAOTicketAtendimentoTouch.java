/*
 * Ties CoreBaseDAO to the TicketAtendTouch entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TicketAtendTouch;

import selverio.dao.CoreBaseDAO;

public class DAOTicketAtendimentoTouch extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TicketAtendTouch.class;
    }
}
