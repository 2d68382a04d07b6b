/*
 * Extends CoreBaseDAO and only names ObsCriticasRecepcaoMercadorias as the entity class it
 * returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ObsCriticasRecepcaoMercadorias;

import selverio.dao.CoreBaseDAO;

public class DAOObsCriticasRecepcaoMercadorias extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ObsCriticasRecepcaoMercadorias.class;
    }
}
