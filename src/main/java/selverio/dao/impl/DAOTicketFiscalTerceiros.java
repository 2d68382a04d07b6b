/*
 * Ties CoreBaseDAO to the TicketFiscalTerceiros entity through getVOClass, its only member.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TicketFiscalTerceiros;

import selverio.dao.CoreBaseDAO;

public class DAOTicketFiscalTerceiros extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TicketFiscalTerceiros.class;
    }
}
