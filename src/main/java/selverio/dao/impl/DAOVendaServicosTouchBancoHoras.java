/*
 * Data-access class bound to the VendaServicosTouchBancoHoras entity, with no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.VendaServicosTouchBancoHoras;

import selverio.dao.CoreBaseDAO;

public class DAOVendaServicosTouchBancoHoras extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return VendaServicosTouchBancoHoras.class;
    }
}
