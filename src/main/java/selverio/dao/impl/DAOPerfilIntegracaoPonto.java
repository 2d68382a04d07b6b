/*
 * Data access object for PerfilIntegracaoPonto entities, which it names as its entity class
 * through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PerfilIntegracaoPonto;

import selverio.dao.CoreBaseDAO;

public class DAOPerfilIntegracaoPonto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PerfilIntegracaoPonto.class;
    }

}
