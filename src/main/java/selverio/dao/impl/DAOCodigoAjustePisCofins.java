/*
 * Data access object that binds the inherited CoreBaseDAO operations to CodigoAjustePisCofins.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoAjustePisCofins;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoAjustePisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoAjustePisCofins.class;
    }
}
