/*
 * Data access object that binds the inherited CoreBaseDAO operations to
 * CodigoAjusteContribuicaoCredito.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoAjusteContribuicaoCredito;

import selverio.dao.CoreBaseDAO;

public class DAOCodigoAjusteContribuicaoCredito extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoAjusteContribuicaoCredito.class;
    }
}
