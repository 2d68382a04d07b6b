/*
 * Data access object that binds the inherited CoreBaseDAO operations to
 * CodigoAtividadeEcPisCofins.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoAtividadeEcPisCofins;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoAtividadeEcPisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoAtividadeEcPisCofins.class;
    }
}
