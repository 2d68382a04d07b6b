/*
 * Data access object that binds the inherited CoreBaseDAO operations to
 * CodigoContribuicaoSocialPisCofins.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoContribuicaoSocialPisCofins;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoContribuicaoSocialPisCofins extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoContribuicaoSocialPisCofins.class;
    }
}
