/*
 * Ties the inherited CoreBaseDAO to the IndiceEconomico entity, whose class getVOClass returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.IndiceEconomico;

import selverio.dao.CoreBaseDAO;

public class DAOIndiceEconomico extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return IndiceEconomico.class;
    }
}
