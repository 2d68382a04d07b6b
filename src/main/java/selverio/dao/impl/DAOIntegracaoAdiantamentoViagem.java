/*
 * Ties the inherited CoreBaseDAO to the IntegracaoAdiantamentoViagem entity, whose class
 * getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IntegracaoAdiantamentoViagem;

import selverio.dao.CoreBaseDAO;

public class DAOIntegracaoAdiantamentoViagem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IntegracaoAdiantamentoViagem.class;
    }

}
