/*
 * Ties the inherited CoreBaseDAO to the IndiceGerencial entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IndiceGerencial;

import selverio.dao.CoreBaseDAO;

public class DAOIndiceGerencial extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IndiceGerencial.class;
    }
}
