/*
 * Data access object that binds the inherited CoreBaseDAO operations to
 * CodigoReceitaContribuicaoPrevidenciaria.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoReceitaContribuicaoPrevidenciaria;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoReceitaContribuicaoPrevidenciaria extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoReceitaContribuicaoPrevidenciaria.class;
    }
}
